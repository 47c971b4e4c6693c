/*
 * Static helpers for the stock status screens: merging in-stock and out-stock bean lists without
 * repeats, checking an 11-digit mobile number, and turning status codes into display text. The
 * out-stock and in-stock status methods also recolour the TextView they are given, so text and
 * colour change together; the location method only returns text. Status codes are compared as
 * strings after nullToEmpty, and an unknown code gives an empty string. Each method first passes
 * its arguments to the Robust patch proxy and returns the patched result when one is supported.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.stockstatus;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTInStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTOutStockBean;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 库存状态Utils
 *
 */
public class StockStatusUtils {
    /**
     * A static patch hook shared by every method here, which is why each proxy call passes null as
     * the target instance and true for static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adds to concat, in place, each item of oa that concat does not already contain by equals,
     * and returns that same concat list. For example, concat [A,B] with oa [B,C,C] gives [A,B,C]:
     * the second C is skipped because the first was already added. Duplicates already in concat
     * stay. Each contains call scans the whole list, so the cost grows with the product of both
     * sizes. Neither list may be null.
     */
    public static List<MSTInStockBean> mergeInStockList(List<MSTInStockBean> concat, List<MSTInStockBean> oa) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{concat, oa}, null, changeQuickRedirect, true, 30083, new Class[]{List.class, List.class}, List.class);
        if (!proxyResult.isSupported) {
            for (MSTInStockBean s : oa){
                if (!concat.contains(s)) {
                    concat.add(s);
                }
            }
            return concat;
        } else {
            return (List<MSTInStockBean>) proxyResult.result;
        }
    }

    /**
     * Same merge as mergeInStockList, for out-stock beans: concat is changed in place and
     * returned, and items of oa are appended only if not already present by equals.
     */
    public static List<MSTOutStockBean> mergeOutStockList(List<MSTOutStockBean> concat, List<MSTOutStockBean> oa) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{concat, oa}, null, changeQuickRedirect, true, 30084, new Class[]{List.class, List.class}, List.class);
        if (!proxyResult.isSupported) {
            for (MSTOutStockBean s : oa){
                if (!concat.contains(s)) {
                    concat.add(s);
                }
            }
            return concat;
        } else {
            return (List<MSTOutStockBean>) proxyResult.result;
        }
    }

    public static boolean isValidPhone(String phone) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phone}, null, changeQuickRedirect, true, 30089, new Class[]{String.class}, Boolean.TYPE);
        if (!proxyResult.isSupported) {
            // Null or empty input fails before the regex is built.
            if (TextUtils.isEmpty(phone)) {
                return false;
            }

            //手机号码，无加区号
            String phoneRegex = "1\\d{10}";
            Pattern pattern = Pattern.compile(phoneRegex);
            return pattern.matcher(phone).matches();
        } else {
            return (Boolean) proxyResult.result;
        }
    }

    public static String getOutStockStatusText(Context context, String orderStatusString, TextView textView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, orderStatusString, textView}, null, changeQuickRedirect, true, 30086, new Class[]{Context.class, String.class, TextView.class}, String.class);
        if (!proxyResult.isSupported) {
            // "1" shows the waiting text in pub_color_ff7b2b, while "2" (done) and "3" (locked)
            // use pub_color_999999. Any other value, including null turned into "", returns "" and
            // leaves the TextView colour as it was. context and textView must be non-null for
            // codes 1 to 3.
            orderStatusString = nullToEmpty(orderStatusString);
            String orderStatusText = "";
            if ("1".equals(orderStatusString)) {
                orderStatusText = context.getString(R.string.wait_out_stock);
                textView.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
            } else if ("2".equals(orderStatusString)) {
                orderStatusText = context.getString(R.string.has_out_stock);
                textView.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            } else if ("3".equals(orderStatusString)) {
                orderStatusText = context.getString(R.string.stock_locked);
                textView.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            }
            return orderStatusText;
        } else {
            return (String) proxyResult.result;
        }
    }

    public static String getInStockStatusText(Context context, String orderStatusString, TextView textView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, orderStatusString, textView}, null, changeQuickRedirect, true, 30087, new Class[]{Context.class, String.class, TextView.class}, String.class);
        if (!proxyResult.isSupported) {
            // Only "1" and "2" are mapped here. "3" or any other code returns "" and leaves the
            // colour untouched.
            orderStatusString = nullToEmpty(orderStatusString);
            String orderStatusText = "";
            if ("1".equals(orderStatusString)) {
                orderStatusText = context.getString(R.string.wait_in_stock);
                textView.setTextColor(context.getResources().getColor(R.color.pub_color_ff7b2b));
            } else if ("2".equals(orderStatusString)) {
                orderStatusText = context.getString(R.string.has_in_stock);
                textView.setTextColor(context.getResources().getColor(R.color.pub_color_999999));
            }
            return orderStatusText;
        } else {
            return (String) proxyResult.result;
        }
    }

    public static String getLocationText(Context context, String orderStatusString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, orderStatusString}, null, changeQuickRedirect, true, 30088, new Class[]{Context.class, String.class}, String.class);
        if (!proxyResult.isSupported) {
            // "1" maps to the good-location string and "2" to the bad-location string; any other
            // code gives "", and no view is touched.
            orderStatusString = nullToEmpty(orderStatusString);
            String orderStatusText = "";
            if ("1".equals(orderStatusString)) {
                orderStatusText = context.getString(R.string.good_location);
            } else if ("2".equals(orderStatusString)) {
                orderStatusText = context.getString(R.string.bad_location);
            }
            return orderStatusText;
        } else {
            return (String) proxyResult.result;
        }
    }

    public static String nullToEmpty(String string) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{string}, null, changeQuickRedirect, true, 30085, new Class[]{String.class}, String.class);
        if (!proxyResult.isSupported) {
            // Returns the input when GeneralUtils.isNotNullOrZeroLenght accepts it, otherwise "".
            // Null therefore becomes "", so the callers above can compare codes without a null
            // check.
            return GeneralUtils.isNotNullOrZeroLenght(string) ? string : "";
        } else {
            return (String) proxyResult.result;
        }
    }
}
