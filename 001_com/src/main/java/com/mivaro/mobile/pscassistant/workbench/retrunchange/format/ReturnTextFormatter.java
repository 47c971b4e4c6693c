/*
 * Turns codes and fields from return and exchange orders into display text. Pay-type integers and
 * status strings become localized strings from the app resources, a name and code pair becomes one
 * label, and a product property list becomes one line. All methods are static and keep no state
 * apart from changeQuickRedirect. Each method first offers its arguments to PatchProxy, returns
 * the proxied result when the proxy marks it supported, and otherwise runs its own body. Several
 * methods pass values through nullToEmpty so that a null input or resource becomes an empty
 * string.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.format;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.ProductProperty;

import java.util.List;

/**
 * Description 文本转述器
 * 文本相关
 *
 */
public class ReturnTextFormatter {

    /** 热修复补丁跳转入口 */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**支付方式*/
    public static String getPayTypeName(Context context, int payType) {
        // The int payType is boxed into an Integer because the proxy takes an Object array, and
        // Integer.TYPE in the class array describes the original primitive parameter.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(payType)}, null, changeQuickRedirect, true, 29613, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Codes 1 to 6 map to resource strings, and any other code, including 0 or a negative,
        // falls through to the empty string, so payType 7 returns "".
        switch (payType) {
            case 1:
                return nullToEmpty(context.getString(R.string.order_state_pay_cash));
            case 2:
                return nullToEmpty(context.getString(R.string.order_state_pay_alipay));
            case 3:
                return nullToEmpty(context.getString(R.string.order_state_pay_epay));
            case 4:
                return nullToEmpty(context.getString(R.string.order_state_pay_card));
            case 5:
                return nullToEmpty(context.getString(R.string.order_state_pay_wx));
            case 6:
                return nullToEmpty(context.getString(R.string.order_state_pay_jx));
        }
        return "";
    }

    /**
     * Uses the same code-to-resource mapping as getPayTypeName but reads the resources whose names
     * end in an underscore, so callers choose between the two text sets by method, not by
     * argument; unknown codes again return "".
     */
    public static String getPayTypeLabel(Context context ,int payType){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(payType)}, null, changeQuickRedirect, true, 29614, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (payType) {
            case 1:
                return nullToEmpty(context.getString(R.string.order_state_pay_cash_));
            case 2:
                return nullToEmpty(context.getString(R.string.order_state_pay_alipay_));
            case 3:
                return nullToEmpty(context.getString(R.string.order_state_pay_epay_));
            case 4:
                return nullToEmpty(context.getString(R.string.order_state_pay_card_));
            case 5:
                return nullToEmpty(context.getString(R.string.order_state_pay_wx_));
            case 6:
                return nullToEmpty(context.getString(R.string.order_state_pay_jx_));
        }
        return "";
    }

    /**
     * 格式为 名称(编码)，任一为空时返回空串
     */
    public static String formatNameWithCode(String name, String code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, code}, null, changeQuickRedirect, true, 29615, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // TextUtils.isEmpty treats null and "" alike, so ("Shoe", null) returns "" rather than
        // "Shoe()", while ("Shoe", "A01") returns "Shoe(A01)".
        if (TextUtils.isEmpty(name) ||TextUtils.isEmpty(code)){
            return "";
        }else {
            return nullToEmpty(name) + "(" + nullToEmpty(code) + ")";
        }
    }

    /**
     * 换货原因
     */
    public static String getChangeReasonText(Context context , String status){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, status}, null, changeQuickRedirect, true, 29616, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String  statusText= "";
        // Comparing against the nullToEmpty result lets a null status fall to the empty default.
        // Only the exact strings "1" and "2" produce text, so " 1" or "01" give "".
        if ("1".equals(nullToEmpty(status))) {
            statusText = context.getString(R.string.return_change_quality_reason);
        } else if ("2".equals(nullToEmpty(status))) {
            statusText = context.getString(R.string.return_change_other);
        }
        return statusText;
    }

    /**
     * 是否影响二次销售
     */
    public static String getInfluenceText(Context context , String status){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, status}, null, changeQuickRedirect, true, 29617, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String statusText = "";
        // Status "1" picks the not_affect text and "2" the influence text; anything else, null
        // included, keeps the empty default.
        if ("1".equals(nullToEmpty(status))) {
            statusText = context.getString(R.string.not_affect);
        } else if ("2".equals(nullToEmpty(status))) {
            statusText = context.getString(R.string.influence);
        }
        return statusText;
    }


    /**
     * Lets callers concatenate or compare without null checks: content comes back as is when
     * GeneralUtils.isNotNullOrZeroLenght accepts it, and "" otherwise.
     */
    public static String nullToEmpty(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 29618, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return GeneralUtils.isNotNullOrZeroLenght(content) ? content : "";
    }

    /**
     * 拼接属性
     */
    public static String joinProductValues(List<ProductProperty> productProperties) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productProperties}, null, changeQuickRedirect, true, 29622, new Class[]{List.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer productValueStr = new StringBuffer();
        // Every value except the last is followed by the separator, so values A, B, C yield "A  |
        // B  |  C", a single value yields "A", and an empty list yields "".
        for (int i = 0; i < productProperties.size(); i++) {
            if(productProperties.size() > 1 && i != productProperties.size()-1){
                productValueStr.append(productProperties.get(i).getValue()).append("  |  ");
            }else {
                productValueStr.append(productProperties.get(i).getValue());
            }
        }
        return productValueStr.toString();
    }
}
