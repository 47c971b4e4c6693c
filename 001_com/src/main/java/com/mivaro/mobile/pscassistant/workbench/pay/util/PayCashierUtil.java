/*
 * Static helpers for the cashier screens. They open the refund, append-payment and JieXin payment
 * pages, passing one Parcelable parameter object under a fixed key. They map pay-method code
 * strings to display names, numeric codes and click events. They assemble RefundCashierParams from
 * either a ReturnRecord or a ReturnOrderDetailBean by pairing list entries index by index. They
 * also show the failure dialogs after validation and flatten a server parameter object into
 * name/value pairs by reading its @SerializedName fields. Every method first asks PatchProxy
 * whether a patch handles the call and, if so, returns that result without running its own body.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.RefundParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.AppendPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.JieXinPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.RefundCashierParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTAppendPayActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTJieXinPayActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTRefundCashierActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.PayInfo;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecord;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 收银台相关工具类
 */
public class PayCashierUtil {

    /**
     * Robust redirect slot shared by all static methods of this class; each guard passes it to
     * PatchProxy.proxy together with the method's own index and signature.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the user's choice from the retry dialog built in showRetryDialog; exactly one of
     * the two methods runs per button press.
     */
    public interface RetryCallback {
        /**
         * Invoked from the dialog's retry button.
         */
        void onRetry();

        /**
         * Invoked from the dialog's cancel button.
         */
        void onCancel();
    }

    /**
     * 跳转收银台
     *
     * @param activity    启动的Activity
     * @param cashierBean 收银台页面跳转所需参数
     */
    public static void startRefundCashier(Activity activity, RefundCashierParams cashierBean) {
        // When the patch proxy reports isSupported, the patched code has already handled the call
        // and nothing below runs; the same guard pattern opens every method in this class.
        if (PatchProxy.proxy(new Object[]{activity, cashierBean}, null, changeQuickRedirect, true, 29353, new Class[]{Activity.class, RefundCashierParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Started from the given Activity context, so no new-task flag is needed.
        Intent intent = new Intent(activity, MSTRefundCashierActivity.class);
        Bundle bundle = new Bundle();
        // The key "toRefundCashierParams" must match the one MSTRefundCashierActivity reads back;
        // RefundCashierParams has to be Parcelable for this call to compile.
        bundle.putParcelable("toRefundCashierParams", cashierBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 获取支付方式名称
     *
     * @param context 上下文
     * @param payMethodCode 支付方式编码
     */
    public static String getPayMethodName(Context context, String payMethodCode) {
        // A supported patch result is cast to String and returned as the name.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, payMethodCode}, null, changeQuickRedirect, true, 29354, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Two-step mapping: the code string picks a tag, then the tag picks a string resource. For
        // example "4" gives tag 0, which gives pay_method_unionpay, and "-1" gives tag 5, which
        // gives otherpay.
        int tag = -1;
        // payMethodCode must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (payMethodCode) {
            case "1":
                tag = 2;
                break;
            case "2":
                tag = 1;
                break;
            case "3":
                tag = 3;
                break;
            case "4":
                tag = 0;
                break;
            case "5":
                tag = 4;
                break;
            case "6":
                tag = 6;
                break;
            case "-1":
                tag = 5;
                break;
            default:
        }
        // Stays null for any code other than "1" to "6" and "-1", so callers receive null for
        // unknown codes.
        String payMethodName = null;
        switch (tag) {
            case 0:
                payMethodName = context.getString(R.string.pay_method_unionpay);
                break;
            case 1:
                payMethodName = context.getString(R.string.pay_method_alipay);
                break;
            case 2:
                payMethodName = context.getString(R.string.pay_method_cash);
                break;
            case 3:
                payMethodName = context.getString(R.string.pay_method_epay);
                break;
            case 4:
                payMethodName = context.getString(R.string.pay_method_wechat);
                break;
            case 5:
                payMethodName = context.getString(R.string.otherpay);
                break;
            case 6:
                payMethodName = context.getString(R.string.pay_method_jiexin);
                break;
            default:
                break;
        }
        // The name is resolved through the passed Context, so it follows that context's current
        // language resources.
        return payMethodName;
    }

    /**
     * 根据支付方式编码与类型换算支付编码
     * @param payMethodCode 支付方式编码
     * @param payAmount     类型（1~5）
     * @return 对应的支付编码，无匹配时返回 -1
     */
    public static int resolvePayCode(String payMethodCode, int payAmount) {
        // payAmount is boxed for the proxy's argument array, and a patched result is unboxed from
        // Integer.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payMethodCode, new Integer(payAmount)}, null, changeQuickRedirect, true, 29356, new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        //默认无效
        int tag = -1;
        // Despite its name, payAmount is a selector from 1 to 5 and not a money value. Within each
        // case, "4" chooses the 1xx/11xx family, while "2" and "5" share the 2xx/12xx family.
        switch(payAmount) {
            case 1:
                // Worked example: resolvePayCode("4", 2) returns 102, and resolvePayCode("5", 2)
                // returns 202.
                if ("4".equals(payMethodCode)) {
                    tag = 101;
                } else if ("2".equals(payMethodCode) || "5".equals(payMethodCode)) {
                    tag = 201;
                }
                break;
            case 2:
                if ("4".equals(payMethodCode)) {
                    tag = 102;
                } else if ("2".equals(payMethodCode) || "5".equals(payMethodCode)) {
                    tag = 202;
                }
                break;
            case 3:
                if ("4".equals(payMethodCode)) {
                    tag = 103;
                } else if ("2".equals(payMethodCode) || "5".equals(payMethodCode)) {
                    tag = 203;
                }
                break;
            // Selector 4 breaks the sequence: it yields 1101 or 1201, and selector 5 continues
            // with 104 or 204.
            case 4:
                if ("4".equals(payMethodCode)) {
                    tag = 1101;
                } else if ("2".equals(payMethodCode) || "5".equals(payMethodCode)) {
                    tag = 1201;
                }
                break;
            case 5:
                if ("4".equals(payMethodCode)) {
                    tag = 104;
                } else if ("2".equals(payMethodCode) || "5".equals(payMethodCode)) {
                    tag = 204;
                }
                break;
            default:
                break;
        }
        // Stays -1 when payAmount is outside 1 to 5 or when payMethodCode is anything other than
        // "2", "4" or "5". A null code also lands here, because equals is called on the literal.
        return tag;
    }

    /**
     * 跳转补款页面
     *
     * @param activity    启动 activity
     * @param appendPayBean  补款页面传递参数
     */
    public static void startAppendPay(Activity activity, AppendPayParams appendPayBean) {
        // Same proxy guard as startRefundCashier; a supported patch handles navigation itself.
        if (PatchProxy.proxy(new Object[]{activity, appendPayBean}, null, changeQuickRedirect, true, 29357, new Class[]{Activity.class, AppendPayParams.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, MSTAppendPayActivity.class);
        Bundle bundle = new Bundle();
        // The key "toAppendPayParams" must match the one MSTAppendPayActivity reads from its
        // extras.
        bundle.putParcelable("toAppendPayParams", appendPayBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 接信借记卡支付页面
     * @param activity     启动 activity
     * @param jiexinPayBean  接信跳转页面数据对象
     */
    public static void startJieXinPay(Activity activity, JieXinPayParams jiexinPayBean) {
        // Same proxy guard; a patch may replace this navigation.
        if (PatchProxy.proxy(new Object[]{activity, jiexinPayBean}, null, changeQuickRedirect, true, 29358, new Class[]{Activity.class, JieXinPayParams.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, MSTJieXinPayActivity.class);
        Bundle bundle = new Bundle();
        // The key "toJieXinCashierParams" must match the one MSTJieXinPayActivity reads.
        bundle.putParcelable("toJieXinCashierParams", jiexinPayBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 显示提示信息单个按钮弹出框
     *
     * @param activity 启动 activity
     * @param message  要显示的信息
     */
    public static void showAlertMessage(SuningLsyBaseActivity activity, String message) {
        // A patched version, if present, replaces the dialog entirely.
        if (PatchProxy.proxy(new Object[]{activity, message}, null, changeQuickRedirect, true, 29359, new Class[]{SuningLsyBaseActivity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The confirm button is labelled with psc_act_cart2_confirm, and its listener does nothing
        // beyond the click itself, so the dialog offers acknowledgement only.
        activity.displayAlertMessag(message, activity.getString(R.string.psc_act_cart2_confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    /**
     * 返回当前时间
     *
     * @return 如: 2018-01-01 00:00:00
     */
    public static String getCurrentTime() {
        // An empty argument array and empty signature are passed because this method takes no
        // parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29360, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A fresh formatter is built on every call because SimpleDateFormat is not thread-safe.
        // The output uses the device's default locale and time zone, for example "2018-01-01
        // 00:00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 支付点击埋点
     * @param payMethodCode 支付编码
     */
    public static void sendPayClickStat(String payMethodCode) {
        // payMethodCode must be non-null for the String switch below.
        if (PatchProxy.proxy(new Object[]{payMethodCode}, null, changeQuickRedirect, true, 29362, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        int which = -1;
        // Same two-step shape as getPayMethodName, but with its own ordering. Code "6" has no case
        // here, so it falls to -1.
        switch (payMethodCode) {
            case "1":
                which = 0;
                break;
            case "2":
                which = 1;
                break;
            case "3":
                which = 2;
                break;
            case "4":
                which = 3;
                break;
            case "5":
                which = 4;
                break;
            case "-1":
                which = 5;
                break;
            default:
        }
        // Only codes "2", "4", "5" and "-1" send an event. Codes "1", "3" and unknown codes send
        // nothing.
        switch (which) {
            case 0:
                // Tags 0 and 2 deliberately record nothing.
                break;
            case 1:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.ALIPAY_CONFIRM_CLICK);
                break;
            case 2:
                break;
            case 3:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.UNIONPAY_CONFIRM_CLICK);
                break;
            case 4:
                StatisticsToolsUtil.setClickEvent(ClickEventIds.WECHAT_CONFIRM_CLICK);
                break;
            case 5:
                // 收银台中 其他支付方式 确认收款点击
                StatisticsToolsUtil.setClickEvent(ClickEventIds.OTHER_PAY_CONFIRM_CLICK);
                break;
            default:
        }
    }

    /**
     * 构建收银台详细参数
     * @param supportPayList 该订单支持的支付方式列表
     * @param returnRecord    退货消费记录
     * @return RefunCashierParams 详细参数
     */
    public static RefundCashierParams buildRefundParamsFromRecord(List<OrderPayInfoBean> supportPayList, ReturnRecord returnRecord) {
        // A patched result is returned directly as the finished RefundCashierParams.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supportPayList, returnRecord}, null, changeQuickRedirect, true, 29363, new Class[]{List.class, ReturnRecord.class}, RefundCashierParams.class);
        if (result.isSupported) {
            return (RefundCashierParams) result.result;
        }
        // supportPayList drives the loop, so returnRecord.getPayInfo() must have at least as many
        // entries. Entry i of each list is treated as the same payment, and a shorter record list
        // makes get(i) throw IndexOutOfBoundsException.
        int payKinds = supportPayList.size();
        PrePayValidateParams[] prePayParams = new PrePayValidateParams[payKinds];
        RefundParams[] refundParams = new RefundParams[payKinds];
        // Both lists must be non-null. With an empty supportPayList, both arrays are empty and the
        // payment params carry an empty pay list.
        List<PayInfo> returnPayInfo = returnRecord.getPayInfo();
        // The pre-validation and refund arrays stay aligned with supportPayList, so index i in
        // every array describes the same payment method.
        for (int i = 0; i < payKinds; i++) {
            OrderPayInfoBean orderPayInfoBean = supportPayList.get(i);
            PayInfo payInfo = returnPayInfo.get(i);
            prePayParams[i] = buildPrePayParamsFromRecord(orderPayInfoBean, returnRecord);  //构建前验证支付参数
            refundParams[i] = buildRefundParamsFromInfo(orderPayInfoBean, payInfo);         //构建退款参数
        }
        // Built once for the whole record after the loop; it iterates the same two lists again by
        // index.
        PaymentValidateParams paymentParams = buildPaymentParamsFromRecord(supportPayList, returnRecord);   //构建后验证支付参数
        RefundCashierParams cashierParams = new RefundCashierParams();
        cashierParams
                .setPaymentValidateParams(paymentParams)
                .setPrePayValidateParams(prePayParams)
                .setRefundParams(refundParams);
        // The setters are chained, so each one returns the same RefundCashierParams instance.
        return cashierParams;
    }

    /**
     * 构建收银台详细参数
     * @param supportPayList    该订单支持的支付方式列表
     * @param returnOrderDetail 退货订单详情
     * @return RefunCashierParams 详细参数
     */
    public static RefundCashierParams buildRefundParamsFromDetail(List<OrderPayInfoBean> supportPayList, ReturnOrderDetailBean returnOrderDetail) {
        // Same result as buildRefundParamsFromRecord, but sourced from an order detail bean; a
        // patched result is returned directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supportPayList, returnOrderDetail}, null, changeQuickRedirect, true, 29364, new Class[]{List.class, ReturnOrderDetailBean.class}, RefundCashierParams.class);
        if (result.isSupported) {
            return (RefundCashierParams) result.result;
        }
        int payKinds = supportPayList.size();
        PrePayValidateParams[] prePayParams = new PrePayValidateParams[payKinds];
        RefundParams[] refundParams = new RefundParams[payKinds];

        //付款方式列表
        List<OrderPayInfoBean> payInfo = returnOrderDetail.getPayInfo();
        //消费方式列表
        List<OrderPayInfoBean> oriPayInfo = returnOrderDetail.getOriPayInfo();
        OrderPayInfoBean supportPayInfo;
        OrderPayInfoBean returnPayInfo;
        OrderPayInfoBean consumePayInfo;
        // Three lists are paired by index: supportPayList, the detail's getOriPayInfo() and
        // getPayInfo(). Both detail lists must be at least as long as supportPayList.
        for (int i = 0; i < payKinds; i++) {
            supportPayInfo = supportPayList.get(i);
            returnPayInfo = oriPayInfo.get(i);
            consumePayInfo = payInfo.get(i);
            //构建前验证支付参数
            prePayParams[i] = buildPrePayParamsFromDetail(supportPayInfo, returnOrderDetail);
            //构建退款参数
            refundParams[i] = buildRefundParams(returnPayInfo, supportPayInfo, consumePayInfo);
        }
        //构建后验证支付参数
        PaymentValidateParams paymentParams = buildPaymentParamsFromDetail(supportPayList, returnOrderDetail);
        // Assembled exactly as in buildRefundParamsFromRecord, so the receiving cashier sees the
        // same structure from either source.
        RefundCashierParams cashierParams = new RefundCashierParams();
        cashierParams
                .setPaymentValidateParams(paymentParams)
                .setPrePayValidateParams(prePayParams)
                .setRefundParams(refundParams);
        return cashierParams;
    }

    /**
     * 构建退款参数
     * @param returnPayInfo 退货支付信息
     * @param supportPayInfo 购物支付信息
     * @param consumePayInfo 退货订单金额信息
     * @return RefundParams
     */
    private static RefundParams buildRefundParams(OrderPayInfoBean returnPayInfo, OrderPayInfoBean supportPayInfo, OrderPayInfoBean consumePayInfo) {
        // Arguments arrive from buildRefundParamsFromDetail in the order oriPayInfo entry,
        // supportPayList entry, payInfo entry.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{returnPayInfo, supportPayInfo, consumePayInfo}, null, changeQuickRedirect, true, 29365, new Class[]{OrderPayInfoBean.class, OrderPayInfoBean.class, OrderPayInfoBean.class}, RefundParams.class);
        if (result.isSupported) {
            return (RefundParams) result.result;
        }
        //退货支付金额
        String payAmount = consumePayInfo.getPayAmount();
        //原支付时间
        String payDate = PayUtils.formatPayDate(returnPayInfo.getPayTime());
        //原支付流水
        String payOrderCode = supportPayInfo.getPayOrderCode();
        //退货银行名称
        String bankName = supportPayInfo.getBankName();
        //退货银行卡号
        String bankCard = supportPayInfo.getBankCard();
        // The amount comes from consumePayInfo and the pay time from returnPayInfo. Pay type,
        // order code and bank details all come from supportPayInfo.
        RefundParams refundParams = new RefundParams();
        // The setter name setBanKCardNo is spelled as RefundParams defines it.
        refundParams
                .setPaidMoney(payAmount)
                .setPayMethodCode(supportPayInfo.getPayType())
                .setPayDate(payDate)
                .setPayOrderCode(payOrderCode)
                .setBanKCardNo(bankCard)
                .setBankName(bankName);
        return refundParams;
    }

    /**
     * 构建退款参数
     * @param orderPayInfoBean 原支付信息
     * @param payInfo 实际支付信息
     * @return RefundParams
     */
    private static RefundParams buildRefundParamsFromInfo(OrderPayInfoBean orderPayInfoBean, PayInfo payInfo) {
        // Used by the ReturnRecord path; the amount comes from the record's PayInfo and everything
        // else from the order's pay entry.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderPayInfoBean, payInfo}, null, changeQuickRedirect, true, 29366, new Class[]{OrderPayInfoBean.class, PayInfo.class}, RefundParams.class);
        if (result.isSupported) {
            return (RefundParams) result.result;
        }
        //退货金额
        String payAmount = payInfo.getPayAmount();
        //原支付时间
        String payDate = PayUtils.formatPayDate(orderPayInfoBean.getPayTime());
        //原支付流水号
        String payOrderCode = orderPayInfoBean.getPayOrderCode();
        //退货银行信息
        String bankName = orderPayInfoBean.getBankName();
        String bankCard = orderPayInfoBean.getBankCard();
        // The pay date is normalised through PayUtils.formatPayDate, while the amount is passed
        // through as the raw string from PayInfo.
        RefundParams refundParams = new RefundParams();
        refundParams
                .setPaidMoney(payAmount)
                .setPayMethodCode(orderPayInfoBean.getPayType())
                .setPayDate(payDate)
                .setPayOrderCode(payOrderCode)
                .setBanKCardNo(bankCard)
                .setBankName(bankName);
        return refundParams;
    }

    /**
     * 构建后验证支付参数
     * @param supportPayList 退款支付列表
     * @param returnOrderDetail 退货订单详情
     * @return PaymentValidateParams 后验证参数
     */
    private static PaymentValidateParams buildPaymentParamsFromDetail(List<OrderPayInfoBean> supportPayList, ReturnOrderDetailBean returnOrderDetail) {
        // Called once per detail from buildRefundParamsFromDetail, after the per-payment loop.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supportPayList, returnOrderDetail}, null, changeQuickRedirect, true, 29367, new Class[]{List.class, ReturnOrderDetailBean.class}, PaymentValidateParams.class);
        if (result.isSupported) {
            return (PaymentValidateParams) result.result;
        }
        PaymentValidateParams payParams = new PaymentValidateParams();
        // The logged-in user id serves both as the cashier code of every pay entry and as the
        // create code of the whole request.
        String userId = LoginSession.getUserId();

        //付款方式列表
        List<OrderPayInfoBean> payInfo = returnOrderDetail.getPayInfo();
        //订单总金额
        String payAmount = SuningTextUtil.getTwoDecimal(returnOrderDetail.getPayAmount());
        //支付信息列表
        List<PaymentValidateParams.PayInfoBean> payList = new ArrayList<>();
        //退货订单支付信息列表
        OrderPayInfoBean payInfoBean;
        //订单支持支付种类
        OrderPayInfoBean supportPayBean;
        // One PayInfoBean per supported payment. The amount comes from the detail's getPayInfo()
        // at the same index, so that list must be at least as long as supportPayList.
        for (int i = 0; i < supportPayList.size(); i++) {
            supportPayBean = supportPayList.get(i);
            payInfoBean = payInfo.get(i);
            PaymentValidateParams.PayInfoBean bean = new PaymentValidateParams.PayInfoBean();
            // payFrom, payState, payWay, payTime and mrchNo are fixed literals for every entry.
            // Only the amount, pay code, order code and pay type vary per payment.
            bean
                    .setCashierCode(userId)
                    .setPayAmount(payInfoBean.getPayAmount())
                    .setPayCode(supportPayBean.getPayCode())
                    .setPayFrom("1")
                    .setPayOrderCode(supportPayBean.getPayOrderCode())
                    .setPayState("1")
                    .setPayTime("")
                    .setPayWay("-1")
                    .setPayType(supportPayBean.getPayType())
                    .setMrchNo("")
                    .setPosCode(PayUtils.getPosCode());
            payList.add(bean);
        }
        // The total paid amount is the detail's own pay amount passed through
        // SuningTextUtil.getTwoDecimal, not a sum of the per-entry amounts.
        payParams.setCreateCode(userId)
                .setOrderCode(returnOrderDetail.getOrderCode())
                .setPaidAmount(payAmount)
                .setStoreCode(returnOrderDetail.getStoreCode())
                .setPayInfo(payList);
        return payParams;
    }

    /**
     * 构建后验证支付参数
     * @param supportPayList 退货支持支付方式
     * @param returnRecord 退货记录
     * @return PaymentValidateParams 后验证参数对象
     */
    private static PaymentValidateParams buildPaymentParamsFromRecord(List<OrderPayInfoBean> supportPayList, ReturnRecord returnRecord) {
        // Record-based counterpart of buildPaymentParamsFromDetail, with the same literal fields
        // and the same index pairing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supportPayList, returnRecord}, null, changeQuickRedirect, true, 29368, new Class[]{List.class, ReturnRecord.class}, PaymentValidateParams.class);
        if (result.isSupported) {
            return (PaymentValidateParams) result.result;
        }
        PaymentValidateParams payParams = new PaymentValidateParams();
        String userId = LoginSession.getUserId();
        //退货消费列表
        List<PayInfo> payInfo = returnRecord.getPayInfo();
        //订单总金额
        String payAmount = SuningTextUtil.getTwoDecimal(returnRecord.getPayAmount());
        //支付信息列表
        List<PaymentValidateParams.PayInfoBean> payList = new ArrayList<>();
        //退货订单支付信息列表
        PayInfo supportPayBean;
        //订单支持支付种类
        OrderPayInfoBean payInfoBean;
        // The local names are crossed: payInfoBean holds the supported order entry and
        // supportPayBean holds the record's PayInfo. The amount comes from the latter, and the
        // codes and type from the former.
        for (int i = 0; i < supportPayList.size(); i++) {
            payInfoBean = supportPayList.get(i);
            supportPayBean = payInfo.get(i);
            PaymentValidateParams.PayInfoBean bean = new PaymentValidateParams.PayInfoBean();
            // The literal values match the detail variant exactly, so both refund paths send
            // identically shaped entries.
            bean
                    .setCashierCode(userId)
                    .setPayAmount(supportPayBean.getPayAmount())
                    .setPayCode(payInfoBean.getPayCode())
                    .setPayFrom("1")
                    .setPayOrderCode(payInfoBean.getPayOrderCode())
                    .setPayState("1")
                    .setPayTime("")
                    .setPayWay("-1")
                    .setPayType(payInfoBean.getPayType())
                    .setMrchNo("")
                    .setPosCode(PayUtils.getPosCode());
            payList.add(bean);
        }
        // The order code here is the record's return order code, whereas the detail variant uses
        // getOrderCode.
        payParams.setCreateCode(userId)
                .setOrderCode(returnRecord.getReturnOrderCode())
                .setPaidAmount(payAmount)
                .setStoreCode(returnRecord.getStoreCode())
                .setPayInfo(payList);
        return payParams;
    }

    /**
     * 构建前验证支付参数
     * @param supportPayInfo 退货订单支持支付方式
     * @param returnRecord 退货记录
     * @return PrePayValidateParams 前验证支付参数
     */
    private static PrePayValidateParams buildPrePayParamsFromRecord(OrderPayInfoBean supportPayInfo, ReturnRecord returnRecord) {
        // One instance per supported payment method, built inside the loop of
        // buildRefundParamsFromRecord.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supportPayInfo, returnRecord}, null, changeQuickRedirect, true, 29369, new Class[]{OrderPayInfoBean.class, ReturnRecord.class}, PrePayValidateParams.class);
        if (result.isSupported) {
            return (PrePayValidateParams) result.result;
        }
        PrePayValidateParams prePayParams = new PrePayValidateParams();
        // Only four fields are set: the return order code, the pay type of this entry, the
        // logged-in user id and the POS code from PayUtils.
        prePayParams.setOrderCode(returnRecord.getReturnOrderCode())
                .setPayType(supportPayInfo.getPayType())
                .setCreateCode(LoginSession.getUserId())
                .setPosCode(PayUtils.getPosCode());
        return prePayParams;
    }

    /**
     * 构建前验证支付参数
     * @param supportPayInfo 退货订单支持支付方式
     * @param returnOrderDetail 退货订单详情
     * @return PrePayValidateParams 前验证支付参数
     */
    private static PrePayValidateParams buildPrePayParamsFromDetail(OrderPayInfoBean supportPayInfo, ReturnOrderDetailBean returnOrderDetail) {
        // Detail-based twin of buildPrePayParamsFromRecord, and it differs only in the order code
        // source.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{supportPayInfo, returnOrderDetail}, null, changeQuickRedirect, true, 29370, new Class[]{OrderPayInfoBean.class, ReturnOrderDetailBean.class}, PrePayValidateParams.class);
        if (result.isSupported) {
            return (PrePayValidateParams) result.result;
        }
        PrePayValidateParams prePayParams = new PrePayValidateParams();
        // Uses the detail's getOrderCode, matching the order code set on the payment params built
        // from the same detail.
        prePayParams.setOrderCode(returnOrderDetail.getOrderCode())
                .setPayType(supportPayInfo.getPayType())
                .setCreateCode(LoginSession.getUserId())
                .setPosCode(PayUtils.getPosCode());
        return prePayParams;
    }

    /**
     * 处理验证失败：按错误码展示重试框或提示框
     *
     * @param activity    启动 activity
     * @param validateTag 验证类型 支付or退款
     * @param callback    ui事件回调
     */
    public static void handleValidationFail(SuningLsyBaseActivity activity, String validateTag, int errorCode, String resultStr, final RetryCallback callback) {
        // errorCode and resultStr are not documented above: errorCode picks the reaction, and
        // resultStr is only logged.
        if (PatchProxy.proxy(new Object[]{activity, validateTag, new Integer(errorCode), resultStr, callback}, null, changeQuickRedirect, true, 29371, new Class[]{SuningLsyBaseActivity.class, String.class, Integer.TYPE, String.class, RetryCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every failure is logged first, including codes that trigger no dialog.
        SuningLog.e(activity.getClass().getSimpleName(), "onAftValidationFail(" + validateTag + "异常): " + resultStr);
        // Codes 21 and 22 offer a retry through the callback, and codes 23 and 24 show a
        // one-button alert. Any other code only logs.
        switch (errorCode) {
            case 21:
            case 22:
                PayCashierUtil.showRetryDialog(activity, callback);
                break;
            case 23:
            case 24:
                // If validateTag is neither "支付" nor "退款", the alert is still shown, with an empty
                // message.
                String message = "";
                if ("支付".equals(validateTag)) {
                    message = activity.getString(R.string.pay_abnormal);
                } else if ("退款".equals(validateTag)) {
                    message = activity.getString(R.string.refund_abnormal);
                }
                // No callback is invoked on this path, so the caller gets no signal when the alert
                // is dismissed.
                PayCashierUtil.showAlertMessage(activity, message);
                break;
            default:
                break;
        }
    }

    /**
     * callback must be non-null by the time either button is pressed, since both listeners
     * dereference it without a check.
     */
    private static void showRetryDialog(final SuningLsyBaseActivity activity, final RetryCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, null, changeQuickRedirect, true, 29372, new Class[]{SuningLsyBaseActivity.class, RetryCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The empty first argument leaves the dialog without a title. The cancel label and
        // listener come before the retry label and listener.
        activity.displayDialog("", activity.getString(R.string.pay_net_error),
                activity.getString(R.string.pay_cancel),
                new View.OnClickListener() {
                    // Each anonymous listener carries its own redirect slot, so its patch guard is
                    // instance-scoped (the false flag with this as receiver), unlike the static
                    // guards elsewhere in the class.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        // A supported patch swallows the click, and onCancel is not called.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29375, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Cancel button: hands control back to the caller.
                        callback.onCancel();
                    }
                }, activity.getString(R.string.pay_retry),
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29376, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Retry button: the caller decides what to re-run.
                        callback.onRetry();
                    }
                });
    }

    /**
     * 根据反射，把对象转换成名值对列表
     *
     * @param serverParams 接口参数对象
     * @param tag          输出 logcat 标签
     * @return 名值对列表
     */
    public static List<NameValuePair> objectToNameValuePairs(Object serverParams, String tag) {
        // A patched result is cast to the raw List type and returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serverParams, tag}, null, changeQuickRedirect, true, 29373, new Class[]{Object.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Only fields carrying @SerializedName become pairs, and the annotation's value is used as
        // the parameter name. For example, a field annotated "orderCode" holding "A1" yields
        // ("orderCode", "A1").
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // getDeclaredFields returns only fields declared on the runtime class itself, not
        // inherited ones. It includes static fields, and its order is not specified, so the pair
        // order should not be relied on.
        Field[] fields = serverParams.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                Field field = fields[i];
                field.setAccessible(true);
                // Null-valued fields are skipped, so optional parameters are simply absent from
                // the list rather than sent empty.
                if (field.get(serverParams) == null) {
                    continue;
                }
                // Strings are used as is, and everything else is converted with toString. An
                // Integer 5 therefore becomes "5" by either branch.
                String value = field.get(serverParams) instanceof String ? (String) field.get(serverParams)
                        : field.get(serverParams) instanceof Integer ? String.valueOf(field.get(serverParams))
                        : field.get(serverParams).toString();
                // A field without the annotation is read but dropped here, which also filters out
                // unannotated static fields.
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                if (serializedName != null) {
                    String name = serializedName.value();
                    nameValuePairs.add(new BasicNameValuePair(name, value));
                }
            } catch (Exception e) {
                // Any failure on one field, such as access being refused, is logged under the
                // caller's tag and only that field is lost. A null serverParams, however, throws
                // before the loop, outside this try.
                SuningLog.e(tag, "objectToNameValuePairList: " + e);
            }
        }
        // Never null. It is empty when the object has no non-null annotated fields.
        return nameValuePairs;
    }

}
