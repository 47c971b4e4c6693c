/*
 * Supplies, through one shared factory instance, the payment operations object that hands card
 * payments, scan payments and refunds to an external app through an implicit Intent, then turns
 * that app's answer into callbacks. createOperations builds a stateless anonymous PayOperations.
 * Its start methods pick a flow by pay method code, build an Intent carrying appName, transId and
 * a JSON transData string, and launch it with startActivityForResult through gotoBankPage. The
 * caller must pass the later onActivityResult values to onPayResult with the same request code;
 * onPayResult parses the returned JSON, updates merchant data in LoginSession and calls the
 * PayCallback. createOperations and each method of the operations object first offer the call to
 * PatchProxy and run their own body only when that call is not taken over.
 */
package com.mivaro.mobile.pscassistant.workbench.pay;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.AppConfig;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.PayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.RefundParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.IPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.UnionBankPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.UnionWxaliPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付操作提供者
 */
public class PayServiceProvider extends PayOperations.PayOperationsFactory {
    /**
     * Redirect handle read by every PatchProxy.proxy call in this file, including those inside the
     * anonymous class, which reach this outer static field; each call passes its own numeric id
     * such as 29005.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 简单的类名
     */
    private final static String simpleClassName = PayServiceProvider.class.getSimpleName();

    /**
     * Eagerly created single factory, built when the class is initialised; the private constructor
     * keeps other code from making more.
     */
    static final PayServiceProvider instance = new PayServiceProvider();

    /**
     * Private so that instance stays the only factory this class hands out.
     */
    private PayServiceProvider() {
    }

    @Override
    public PayOperations createOperations() {
        // PatchProxy.proxy gets the arguments, the target object, the redirect handle, a
        // per-method id and the parameter and return types; when isSupported is true, its result
        // replaces the body below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 29005, new Class[] {}, PayOperations.class);
        if (proxyResult.isSupported) {
            return (PayOperations) proxyResult.result;
        }
        // The anonymous operations object has no fields of its own, so each call returns a fresh
        // but interchangeable instance; all state it touches lives in LoginSession, PayUtils and
        // AppConfig.
        return new PayOperations() {
            /**
             * 构建支付方式
             *
             * @return 支持的支付方式，以{@link MSTPayWayBean}的方式封装。
             */
            public List<MSTPayWayBean> buildPayWays(Context context, boolean finishable, boolean writeoff) {
                // Boolean arguments go to PatchProxy boxed as Byte 1 or 0, while the declared
                // parameter types stay boolean.class.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, new Byte(finishable ? (byte) 1 : (byte) 0), new Byte(writeoff ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 29006, new Class[] { Context.class, boolean.class, boolean.class }, List.class);
                if (proxyResult.isSupported) {
                    return (List<MSTPayWayBean>) proxyResult.result;
                }
                // Builds the full candidate list. Each bean's PayType trade code equals its pay
                // way code, so the filtering overload below can match server pay types against
                // these beans.
                List<MSTPayWayBean> payWayBeans = new ArrayList<>();
                // Code "4" is the one startPay and startRefund route to the bank card flow, shown
                // with the unionpay icon.
                MSTPayWayBean ctcPayWayBean = new MSTPayWayBean();
                ctcPayWayBean.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                ctcPayWayBean.setPayWayCode("4");
                ctcPayWayBean.setIconRes(R.drawable.unionpay_icon);
                MobilePayType.PayType ctcPayType = new MobilePayType.PayType();
                ctcPayType.setTradeCode("4");
                ctcPayWayBean.setPayType(ctcPayType);

                // Code "2" goes to the scan-pay flow in startPay and startRefund, the same as code
                // "5".
                MSTPayWayBean alipayBean = new MSTPayWayBean();
                alipayBean.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                alipayBean.setPayWayCode("2");
                alipayBean.setIconRes(R.drawable.alipay_icon);
                MobilePayType.PayType alapPayType = new MobilePayType.PayType();
                alapPayType.setTradeCode("2");
                alipayBean.setPayType(alapPayType);

                // Code "5" shares the scan-pay flow with "2"; both call getPayAmount with "2".
                MSTPayWayBean wechatBean = new MSTPayWayBean();
                wechatBean.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                wechatBean.setPayWayCode("5");
                wechatBean.setIconRes(R.drawable.weixin_icon);
                MobilePayType.PayType wepyPayType = new MobilePayType.PayType();
                wepyPayType.setTradeCode("5");
                wechatBean.setPayType(wepyPayType);

                MSTPayWayBean yfbPayBean = new MSTPayWayBean();
                yfbPayBean.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                yfbPayBean.setPayWayCode("3");
                yfbPayBean.setIconRes(R.drawable.yfb_icon);
                MobilePayType.PayType yfbPayType = new MobilePayType.PayType();
                yfbPayType.setTradeCode("3");
                yfbPayBean.setPayType(yfbPayType);

                // Code "6" is added only when writeoff is true; startPay and startRefund have no
                // case for it, so it ends in their default log branch.
                MSTPayWayBean jxPayBean = new MSTPayWayBean();
                jxPayBean.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                jxPayBean.setPayWayCode("6");
                jxPayBean.setIconRes(R.drawable.jiexin_logo);
                MobilePayType.PayType jxPayPayType = new MobilePayType.PayType();
                jxPayPayType.setTradeCode("6");
                jxPayBean.setPayType(jxPayPayType);

                // Code "-1" is added only when finishable is true; the filtering overload keeps it
                // even when the server list does not name it.
                MSTPayWayBean bulu = new MSTPayWayBean();
                bulu.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                bulu.setPayWayCode("-1");
                bulu.setIconRes(R.drawable.bulu);
                MobilePayType.PayType buluPayType = new MobilePayType.PayType();
                buluPayType.setTradeCode("-1");
                bulu.setPayType(buluPayType);

                // Output order is fixed: "4", "2", "5", then "6" if writeoff, then "-1" if
                // finishable. For example finishable true and writeoff false gives "4", "2", "5",
                // "-1".
                payWayBeans.add(ctcPayWayBean);
                payWayBeans.add(alipayBean);
                payWayBeans.add(wechatBean);
                if (writeoff) {
                    payWayBeans.add(jxPayBean);
                }
                if (finishable) {
                    payWayBeans.add(bulu);
                }
                return payWayBeans;
            }

            @Override
            public List<MSTPayWayBean> buildPayWays(List<MobilePayType.PayType> payTypes, Context context, boolean finishable, boolean writeoff) {
                // Same PatchProxy check as above, with id 29007 and the list argument passed
                // unboxed.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { payTypes, context, new Byte(finishable ? (byte) 1 : (byte) 0), new Byte(writeoff ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 29007, new Class[] { List.class, Context.class, boolean.class, boolean.class }, List.class);
                if (proxyResult.isSupported) {
                    return (List<MSTPayWayBean>) proxyResult.result;
                }
                List<MSTPayWayBean> paychoose = new ArrayList<>();
                // The base list is built with the same flags, so the result can never hold an
                // entry those flags exclude, whatever payTypes contains.
                List<MSTPayWayBean> paywayBeans = buildPayWays(context, finishable, writeoff);
                for (int i = 0; i < paywayBeans.size(); i++) {
                    MSTPayWayBean payWayBean = paywayBeans.get(i);
                    // contains compares the server's PayType objects with the freshly created ones
                    // in each bean, so a match depends on how MobilePayType.PayType defines
                    // equality; a null payTypes list throws here.
                    if (payTypes.contains(payWayBean.getPayType())) {
                        paychoose.add(payWayBean);
                    } else if ("-1".equals(payWayBean.getPayWayCode())) {
                        paychoose.add(payWayBean);
                    }
                }
                return paychoose;
            }

            @Override
            public boolean supportsPayType(Context context, String payWayCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, payWayCode }, this, changeQuickRedirect, false, 29008, new Class[] { Context.class, String.class }, boolean.class);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                // Checks against the list built with finishable false and writeoff true, so "4",
                // "2", "5" and "6" are reported as supported and "-1" is not.
                List<MSTPayWayBean> paywayBeans = buildPayWays(context, false, true);
                for (int i = 0; i < paywayBeans.size(); i++) {
                    // Every bean gets a non-null pay way code, so equals runs on it; a null
                    // payWayCode simply never matches and ends in false.
                    if (paywayBeans.get(i).getPayWayCode().equals(payWayCode)) return true;
                }
                return false;
            }

            @Override
            public void startPay(Activity activity, PayParams payParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { activity, payParams, reqCode }, this, changeQuickRedirect, false, 29009, new Class[] { Activity.class, PayParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // A null payParams is ignored without any log. A non-null one must carry a
                // non-null method code, because a switch on a null String throws
                // NullPointerException.
                if (payParams != null) {
                    // "4" goes to the card flow and "2" or "5" to the scan-pay flow; both end in
                    // gotoBankPage with the given reqCode, which onPayResult later uses to tell
                    // the flows apart.
                    switch (payParams.getPayMethodCode()) {
                        //直接调用
                        case "4":
                            payByBankCard(activity, payParams, reqCode);
                            break;
                        case "2":
                        case "5":
                            payByWxAlipay(activity, payParams, reqCode);
                            break;
                        default:
                            // An unknown code only logs, so no activity starts and the caller will
                            // not receive an onActivityResult for this reqCode.
                            SuningLog.e(simpleClassName , "");
                            break;
                    }
                }
            }

            @Override
            public void startPayFromFragment(Fragment fragment, PayParams payParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { fragment, payParams, reqCode }, this, changeQuickRedirect, false, 29010, new Class[] { Fragment.class, PayParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                if (payParams != null) {
                    // Same routing as startPay, but launched through the Fragment overloads, so
                    // the result is delivered to the fragment's onActivityResult and not to its
                    // host activity.
                    switch (payParams.getPayMethodCode()) {
                        //直接调用
                        case "4":
                            payByBankCard(fragment, payParams, reqCode);
                            break;
                        case "2":
                        case "5":
                            payByWxAlipay(fragment, payParams, reqCode);
                            break;
                        default:
                            SuningLog.e(simpleClassName , "");
                            break;
                    }
                }
            }

            @Override
            public void startRefund(Activity activity, RefundParams refundParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { activity, refundParams, reqCode }, this, changeQuickRedirect, false, 29011, new Class[] { Activity.class, RefundParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                if (refundParams != null) {
                    // Refunds use the same split: "4" to the card refund and "2" or "5" to the
                    // scan refund; other codes are logged and nothing starts.
                    switch (refundParams.getPayMethodCode()) {
                        //直接调用
                        case "4":
                            refundByBankCard(activity, refundParams, reqCode);
                            break;
                        case "2":
                        case "5":
                            refundByWxAlipay(activity, refundParams, reqCode);
                            break;
                        default:
                            SuningLog.e(simpleClassName, "refund: \u672a\u5b9a\u4e49\u6536\u6b3e\u65b9\u5f0f\uff01");
                            break;
                    }
                }
            }

            /**
             * 使用银行卡支付
             */
            private void payByBankCard(Activity activity, PayParams payParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { activity, payParams, reqCode }, this, changeQuickRedirect, false, 29013, new Class[] { Activity.class, PayParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // The calling activity's simple class name serves as the log tag for the start and
                // end lines.
                String simpleActivityName = activity.getClass().getSimpleName();
                SuningLog.i(simpleActivityName, "payByBankCard: start....");
                //支付金额
                String shouldPay = formatAmount(getPayAmount(payParams.getMoney(), "4"));
                // An empty amount is only logged; the Intent is still built and launched with it.
                if (TextUtils.isEmpty(shouldPay)) {
                    SuningLog.e(simpleActivityName, "");
                }
                // The external app reads appName, transId and transData from these extras.
                Intent intent = new Intent();
                intent.putExtra("appName", "");
                intent.putExtra("transId", "");
                // transData is assembled as raw JSON text around the formatted amount.
                StringBuilder transData = new StringBuilder("");
                transData.append((shouldPay));
                transData.append("'}");
                // Parsing and re-serialising through JSONObject rewrites the text as standard
                // JSON. If parsing fails, the error is logged and the raw text built above is sent
                // unchanged.
                try {
                    JSONObject json = new JSONObject(transData.toString());
                    transData = new StringBuilder(json.toString());
                } catch (JSONException e) {
                    SuningLog.e(simpleClassName, "payByBankCard: " + e);
                }
                SuningLog.i(simpleClassName, "payByBankCard, transData = " + transData.toString());
                intent.putExtra("transData", transData.toString());
                // Launches with the caller's reqCode; the answer comes back through
                // onActivityResult and must be passed on to onPayResult.
                gotoBankPage(intent, activity, reqCode);
                SuningLog.i(simpleActivityName, "payByBankCard: end...");
            }

            /**
             * 使用银行卡支付
             */
            private void payByBankCard(Fragment fragment, PayParams payParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { fragment, payParams, reqCode }, this, changeQuickRedirect, false, 29014, new Class[] { Fragment.class, PayParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // Fragment twin of the card payment above; it differs only in the log tag source
                // and in calling the Fragment overload of gotoBankPage.
                String simpleActivityName = fragment.getClass().getSimpleName();
                SuningLog.i(simpleActivityName, "payByBankCard: start....");
                //支付金额
                String shouldPay = formatAmount(getPayAmount(payParams.getMoney(), "4"));
                if (TextUtils.isEmpty(shouldPay)) {
                    SuningLog.e(simpleActivityName, "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "");
                intent.putExtra("transId", "");
                StringBuilder transData = new StringBuilder("");
                transData.append((shouldPay));
                transData.append("'}");
                try {
                    JSONObject json = new JSONObject(transData.toString());
                    transData = new StringBuilder(json.toString());
                } catch (JSONException e) {
                    SuningLog.e(simpleClassName, "payByBankCard: " + e);
                }
                SuningLog.i(simpleClassName, "payByBankCard, transData = " + transData.toString());
                intent.putExtra("transData", transData.toString());
                // Uses the Fragment overload, so the result is delivered to this fragment.
                gotoBankPage(intent, fragment, reqCode);
                SuningLog.i(simpleActivityName, "payByBankCard: end...");
            }

            /**
             * 银行卡退款时，使用银行卡退款功能
             */
            private void refundByBankCard(Activity activity, RefundParams refundParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { activity, refundParams, reqCode }, this, changeQuickRedirect, false, 29015, new Class[] { Activity.class, RefundParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                String simpleActivityName = activity.getClass().getSimpleName();
                SuningLog.i(simpleActivityName, "refundByBankCard: start....");
                //需要退的金额，整型的金额数据需要注意，"2.11"这样的小数正确的返回数据是"211"
                String shouldRefund = formatAmount(getPayAmount(refundParams.getPaidMoney(), "4"));
                if (TextUtils.isEmpty(shouldRefund)) {
                    SuningLog.e(simpleActivityName,
                            "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "");
                intent.putExtra("transId", "");
                StringBuilder transData = new StringBuilder("");
                // Adds refNo from the pay order code and date from the pay date; StringBuilder
                // writes a null value as the text "null".
                transData.append((shouldRefund)).append("','refNo':'").append(refundParams.getPayOrderCode())
                        .append("','date':'").append(refundParams.getPayDate()).append("'}");
                try {
                    JSONObject json = new JSONObject(transData.toString());
                    transData = new StringBuilder(json.toString());
                } catch (JSONException e) {
                    SuningLog.e(simpleClassName, "refundByBankCard: " + e);
                }
                SuningLog.i(simpleClassName, "refundByBankCard, transData = " + transData.toString());
                intent.putExtra("transData", transData.toString());
                gotoBankPage(intent, activity, reqCode);
                SuningLog.i(simpleActivityName, "refundByBankCard: end...");
            }

            /**
             * 跳转到银联支付页面
             */
            public void gotoBankPage(Intent intent, Activity activity, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { intent, activity, reqCode }, this, changeQuickRedirect, false, 29017, new Class[] { Intent.class, Activity.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // Implicit action that the system resolves to whichever installed app handles it;
                // the Intent names no component.
                intent.setAction("com.ums.transcontroller.call");
                try {
                    //银联交易界面
                    activity.startActivityForResult(intent, reqCode);
                } catch (Exception e) {
                    // Any launch exception, such as ActivityNotFoundException when no app handles
                    // the action, is only logged, so the caller then gets no result for reqCode.
                    SuningLog.e(simpleClassName, "gotoBankPage: " + e);
                }
            }

            /**
             * 微信，支付宝支付
             */
            private void payByWxAlipay(Activity activity, PayParams payParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { activity, payParams, reqCode }, this, changeQuickRedirect, false, 29018, new Class[] { Activity.class, PayParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // Log tags come from the calling activity's class name, as in the card flow.
                String simpleActivityName = activity.getClass().getSimpleName();
                SuningLog.i(simpleActivityName, "payByWxAlipay: start....");
                //支付金额
                String shouldPay = formatAmount(getPayAmount(payParams.getMoney(), "2"));
                if (TextUtils.isEmpty(shouldPay)) {
                    SuningLog.e(simpleActivityName, "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "");
                intent.putExtra("transId", "");
                StringBuilder transData = new StringBuilder("");
                // Adds tradeType useScan after the amount; this is the only field that sets the
                // scan flow apart from the card flow's transData.
                transData.append((shouldPay)).append("','tradeType':'useScan'}");
                try {
                    JSONObject json = new JSONObject(transData.toString());
                    transData = new StringBuilder(json.toString());
                } catch (JSONException e) {
                    SuningLog.e(simpleClassName, "payByWxAlipay: " + e);
                }
                SuningLog.i(simpleClassName, "payByWxAlipay, transData = " + transData.toString());
                intent.putExtra("transData", transData.toString());
                gotoBankPage(intent, activity, reqCode);
                SuningLog.i(simpleActivityName, "payByWxAlipay: end...");
            }

            /**
             * 微信，支付宝支付
             */
            private void payByWxAlipay(Fragment fragment, PayParams payParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { fragment, payParams, reqCode }, this, changeQuickRedirect, false, 29019, new Class[] { Fragment.class, PayParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // Fragment twin of the scan payment above; the result is delivered to the
                // fragment.
                String simpleActivityName = fragment.getClass().getSimpleName();
                SuningLog.i(simpleActivityName, "payByWxAlipay: start....");
                //支付金额
                String shouldPay = formatAmount(getPayAmount(payParams.getMoney(), "2"));
                if (TextUtils.isEmpty(shouldPay)) {
                    SuningLog.e(simpleActivityName, "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "");
                intent.putExtra("transId", "");
                StringBuilder transData = new StringBuilder("");
                transData.append((shouldPay));
                // Same useScan trade type as the activity variant.
                transData.append("','tradeType':'useScan'}");
                try {
                    JSONObject json = new JSONObject(transData.toString());
                    transData = new StringBuilder(json.toString());
                } catch (JSONException e) {
                    SuningLog.e(simpleClassName, "payByWxAlipay: " + e);
                }
                SuningLog.i(simpleClassName, "payByWxAlipay, transData = " + transData.toString());
                intent.putExtra("transData", transData.toString());
                gotoBankPage(intent, fragment, reqCode);
                SuningLog.i(simpleActivityName, "payByWxAlipay: end...");
            }

            /**
             * 微信、支付宝退款
             */
            private void refundByWxAlipay(Activity activity, RefundParams refundParams, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { activity, refundParams, reqCode }, this, changeQuickRedirect, false, 29020, new Class[] { Activity.class, RefundParams.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                String simpleActivityName = activity.getClass().getSimpleName();
                SuningLog.i(simpleActivityName, "refundByWxAlipay: start....");
                //需要退的金额，整型的金额数据需要注意，"2.11"这样的小数正确的返回数据是"211"
                String shouldRefund = formatAmount(getPayAmount(refundParams.getPaidMoney(), "2"));
                if (TextUtils.isEmpty(shouldRefund)) {
                    SuningLog.e(simpleActivityName,
                            "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "");
                intent.putExtra("transId", "");
                StringBuilder transData = new StringBuilder("");
                // Carries the same refNo and date fields as the card refund; the only other
                // difference is "2" passed to getPayAmount.
                transData.append((shouldRefund)).append("','refNo':'").append(refundParams.getPayOrderCode())
                        .append("','date':'").append(refundParams.getPayDate()).append("'}");
                try {
                    JSONObject json = new JSONObject(transData.toString());
                    transData = new StringBuilder(json.toString());
                } catch (JSONException e) {
                    SuningLog.e(simpleClassName, "refundByWxAlipay: " + e);
                }
                SuningLog.i(simpleClassName, "refundByWxAlipay, transData = " + transData.toString());
                intent.putExtra("transData", transData.toString());
                // Refunds exist only for activities; there is no Fragment overload of startRefund.
                gotoBankPage(intent, activity, reqCode);
                SuningLog.i(simpleActivityName, "refundByWxAlipay: end...");
            }

            /**
             * 跳转到银联支付页面
             */
            public void gotoBankPage(Intent intent, Fragment fragment, int reqCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { intent, fragment, reqCode }, this, changeQuickRedirect, false, 29022, new Class[] { Intent.class, Fragment.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // Same implicit action as the activity overload, but started from the fragment so
                // its onActivityResult receives the answer.
                intent.setAction("com.ums.transcontroller.call");
                try {
                    //银联交易界面
                    fragment.startActivityForResult(intent, reqCode);
                } catch (Exception e) {
                    // As in the activity overload, a failed launch is only logged.
                    SuningLog.e(simpleClassName, "gotoBankPage: " + e);
                }
            }

            /**
             * 结算
             */
            @Override
            public void launchPayPage(Activity activity, int requestCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { activity, requestCode }, this, changeQuickRedirect, false, 29023, new Class[] { Activity.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // Logged under "settle", although the method is named launchPayPage.
                String simpleActivityName = activity.getClass().getSimpleName();
                SuningLog.i(simpleActivityName, "settle: start....");
                // Sends an empty JSON object, "{}", as transData; no amount or order data goes
                // with it.
                Intent intent = new Intent();
                intent.putExtra("appName", "");
                intent.putExtra("transId", "");
                intent.putExtra("transData", new JSONObject().toString());
                // Reuses the activity gotoBankPage, so requestCode must be one that onPayResult
                // can sort later.
                gotoBankPage(intent, activity, requestCode);
                SuningLog.i(simpleActivityName, "settle: end...");
            }

            /**
             * 签到
             *
             * @param context 必须是Activity的context
             */
            public void signIn(Activity context, int requestCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, requestCode }, this, changeQuickRedirect, false, 29024, new Class[] { Activity.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // Needs an Activity because gotoBankPage calls activity.startActivityForResult.
                String simpleActivityName = context.getClass().getSimpleName();
                SuningLog.i(simpleActivityName, "signIn: start....");
                Intent intent = new Intent();
                intent.putExtra("appName", "");
                intent.putExtra("transId", "");
                // Like launchPayPage, it carries only an empty JSON object.
                intent.putExtra("transData", new JSONObject().toString());
                gotoBankPage(intent, context, requestCode);
                SuningLog.i(simpleActivityName, "signIn: end...");
            }

            /**
             * 开始签到
             *
             * @param context 必须是Activity的context
             */
            @Override
            public void launchOfflinePay(Activity context, int requestCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { context, requestCode }, this, changeQuickRedirect, false, 29025, new Class[] { Activity.class, int.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // Delegates straight to signIn, so launchOfflinePay and signIn send the same
                // Intent.
                signIn(context, requestCode);
            }

            /**
             * 格式化需要支付的金额：保留两位小数后去掉小数点，没有小数部分时补"00"
             *
             * @param money 格式化之前的金额
             * @return 转换好的金额
             */
            public String formatAmount(String money) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { money }, this, changeQuickRedirect, false, 29026, new Class[] { String.class }, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // GeneralUtils.formatDoubleReservedTwo does the rounding; an empty result skips
                // the steps below and is returned as is.
                String pay_money = GeneralUtils.formatDoubleReservedTwo(money);
                if (!TextUtils.isEmpty(pay_money)) {
                    // split takes a regex, so the dot is placed in a character class to match a
                    // literal dot.
                    String[] split = pay_money.split("[.]");
                    int length = split.length;
                    // A value with no decimal part gains "00", e.g. "5" becomes "500".
                    if (length == 1) {
                        pay_money += "00";
                    } else {
                        // With a decimal part the dot is removed and the digits go through
                        // GeneralUtils.parseInt, e.g. "2.11" becomes "211" before parsing, and the
                        // parsed number is turned back into text.
                        pay_money = GeneralUtils.parseInt(pay_money.replace(".", "")) + "";
                    }
                }
                return pay_money;
            }

            /**
             * 拼接银行返回的日期和时间，日期中的"/"替换为"-"
             *
             * @param orignDate 银行返回的日期数据
             * @param orignTime 银行返回的时间数据
             * @return 拼接后的日期时间数据
             */
            public String joinDateTime(String orignDate, String orignTime) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { orignDate, orignTime }, this, changeQuickRedirect, false, 29027, new Class[] { String.class, String.class }, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // A null orignDate throws here; every slash becomes a hyphen.
                orignDate = orignDate.replace("/", "-");
                // Date and time are joined by one space; a null orignTime is appended as the text
                // "null".
                return orignDate + " " + orignTime;
            }

            /**
             * 格式化返回支付时间为客户端需要的格式（MMdd）
             */
            @Override
            public String getPayTypeName(String payTime) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { payTime }, this, changeQuickRedirect, false, 29028, new Class[] { String.class }, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // A new formatter is created on each call, so no SimpleDateFormat instance is
                // shared between threads.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date payDate = null;
                try {
                    // A parse failure, including a null payTime, is caught and logged, and payDate
                    // stays null.
                    payDate = fmt.parse(payTime);
                } catch (Exception e) {
                    SuningLog.e("MSTPayServiceManager", "formatServerPayTimeToClient: " + e);
                }
                String payTimeString = null;
                // Unparsable or empty input leaves payTimeString null, and that null is returned.
                if (payDate != null && !TextUtils.isEmpty(payTime)) {
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    calendar.setTime(payDate);
                    // Calendar.MONTH counts from zero, so one is added to get the calendar month
                    // number.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    // Month and day are each padded to two digits, e.g. 9 becomes "09", giving a
                    // four-character MMdd string.
                    payTimeString = month < 10 ? ("0" + month) : (month + "");
                    payTimeString += dayOfMonth < 10 ? ("0" + dayOfMonth) : (dayOfMonth + "");
                }
                return payTimeString;
            }

            /**
             * 处理结算或签到的返回结果<br/>
             * 包括支付
             *
             * @param requestCode 请求码
             * @param resultCode  请求结果码
             * @param data        返回数据
             */
            @Override
            public void onPayResult(PayCallback callback, int requestCode, int resultCode, Intent data) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { callback, requestCode, resultCode, data }, this, changeQuickRedirect, false, 29029, new Class[] { PayCallback.class, int.class, int.class, Intent.class }, void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                // The request code ranges pick rspCode, which below serves both as the guard for
                // all handling and as the log tag.
                String rspCode;
                if (requestCode == 1) {
                    rspCode = "";
                } else if (requestCode == 6) {
                    rspCode = "";
                } else if (requestCode == 99) {
                    rspCode = "";
                } else if (requestCode == 66) {
                    rspCode = "";
                } else if (requestCode > 100 && requestCode < 1000) {
                    rspCode = "";
                } else if (requestCode > 1100) {
                    rspCode = "";
                } else {
                    rspCode = "";
                }
                // Nothing is handled, and no callback is called, unless the chosen rspCode is
                // non-empty.
                if (!TextUtils.isEmpty(rspCode)) {
                    // Code 66 reads only the resultCode extra and answers with toasts; it never
                    // calls the callback.
                    if (requestCode == 66) {
                        // A null data Intent or a missing extra is treated as "" and so falls into
                        // the default branch.
                        String resultCode1 = data == null ? null : data.getStringExtra("resultCode");
                        switch (resultCode1 == null ? "" : resultCode1) {
                            case "-1004":
                                rspCode = "";
                                ToastUtil.showMessage(rspCode);
                                break;
                            case "-1005":
                                rspCode = "";
                                ToastUtil.showMessage(rspCode);
                                break;
                            // "0" shows no toast; every other value replaces rspCode and shows it.
                            case "0":
                                break;
                            case "-1007":
                                rspCode = "";
                                ToastUtil.showMessage(rspCode);
                                break;
                            default:
                                rspCode = "";
                                ToastUtil.showMessage(rspCode);
                                break;
                        }
                        SuningLog.e("tag", "resCode=" + resultCode1);
                    } else if (data != null) {
                        String result = data.getStringExtra("result");
                        String resultCode1 = null;
                        String resultMsg = null;
                        String extraData = null;
                        // Keys are read in order. getString throws on a missing key, so the first
                        // missing key stops the reads after it; e.g. a missing appName leaves
                        // resultCode1 null, which leads to the failure branch.
                        try {
                            JSONObject json = new JSONObject(result);
                            // These two values are discarded; the reads only require that the keys
                            // exist.
                            json.getString("appName");
                            json.getString("transId");
                            resultCode1 = json.getString("resultCode");
                            resultMsg = json.getString("resultMsg");
                            extraData = json.getString("transData");
                        } catch (Exception e) {
                            // A null result string also ends here, because the JSONObject
                            // constructor rejects it.
                            SuningLog.e(rspCode, "handleBankResult: " + e);
                        }
                        // Only resultCode "0" counts as success; a null or any other value goes to
                        // the failure branch.
                        if ("0".equals(resultCode1)) {//说明操作成功
                            // Request 6 stores the merchant number and name from transData.
                            if (requestCode == 6) {//保存返回的商户号和商户名
                                JSONObject transData = null;
                                String merchantNo = null;
                                String merchantName = null;
                                try {
                                    transData = new JSONObject(extraData);
                                    merchantNo = transData.getString("merchantNo");
                                    merchantName = transData.getString("merchantName");
                                } catch (JSONException e) {
                                    SuningLog.e(rspCode, "handleBankResult: " + e);
                                }
                                // Each value is stored only when non-empty, so a missing key keeps
                                // the previous session value.
                                if (!TextUtils.isEmpty(merchantNo)) {
                                    LoginSession.setMerchantNo(merchantNo);
                                }
                                if (!TextUtils.isEmpty(merchantName)) {
                                    LoginSession.setMerchantName(merchantName);
                                }
                            } else if (requestCode == 99) {
                                // Request 99 only shows a toast on success and calls no callback.
                                ToastUtil.showMessage("");
                            } else {
                                // msg stays empty on success, and an empty msg means no failure is
                                // reported.
                                String msg = "";
                                // Card results come from codes 100–199 or 1101–1199, e.g. 150 or
                                // 1150; scan results come from 200–299 or 1201–1299.
                                if ((requestCode >= 100 && requestCode < 200)
                                        || (requestCode > 1100 && requestCode < 1200)) {//银行卡
                                    // A null parse result, for example from missing transData, is
                                    // reported with a fixed message.
                                    UnionBankPayResult bankPayResult = JsonParser.fromJson(extraData, UnionBankPayResult.class);
                                    if (bankPayResult != null) {
                                        // The returned merchant number is stored only when
                                        // PayUtils has none yet.
                                        if (TextUtils.isEmpty(PayUtils.getMerchantNo())) {
                                            LoginSession.setMerchantNo(bankPayResult.getMerchantNo());
                                        }
                                        // Only resCode "00" counts as success; otherwise resDesc
                                        // becomes the failure message.
                                        if ("00".equals(bankPayResult.getResCode())) {
                                            callback.onBankPaySuccess2(requestCode, adaptResult(bankPayResult, "4"));
                                        } else {
                                            msg = bankPayResult.getResDesc();
                                        }
                                    } else {
                                        msg = "\u94f6\u884c\u8fd4\u56de\u7ed3\u679c\u4e3a\u7a7a";
                                    }
                                } else if ((requestCode >= 200 && requestCode < 300)
                                        || (requestCode > 1200 && requestCode < 1300)) {//微信和支付宝
                                    // The same handling as the card branch, but parsed as a scan
                                    // result and adapted with "2".
                                    UnionWxaliPayResult bankPayResult = JsonParser.fromJson(extraData, UnionWxaliPayResult.class);
                                    if (bankPayResult != null) {
                                        if (TextUtils.isEmpty(PayUtils.getMerchantNo())) {
                                            LoginSession.setMerchantNo(bankPayResult.getMerchantNo());
                                        }
                                        if ("00".equals(bankPayResult.getResCode())) {
                                            callback.onBankPaySuccess2(requestCode, adaptResult(bankPayResult, "2"));
                                        } else {
                                            msg = bankPayResult.getResDesc();
                                        }
                                    } else {
                                        msg = "\u94f6\u884c\u8fd4\u56de\u7ed3\u679c\u4e3a\u7a7a";
                                    }
                                }
                                // A code in neither range, or an empty resDesc, leaves msg empty,
                                // and then neither success nor failure is called back.
                                if (!TextUtils.isEmpty(msg)) {
                                    callback.onBankPayFail2(requestCode, msg);
                                }
                            }
                        } else {
                            // The message may be null when the result JSON lacked resultMsg.
                            callback.onBankPayFail2(requestCode, resultMsg);
                            // For request 99 a toast is also shown after the failure callback.
                            if (requestCode == 99) {
                                ToastUtil.showMessage("\u6682\u65e0\u4ea4\u6613\u6570\u636e");
                            }
                        }
                    } else {
                        // Reached when data is null, so the external app returned no Intent at
                        // all.
                        SuningLog.e(rspCode,
                                "handleBankResult: " + rspCode + "" + requestCode);
                        callback.onBankPayFail2(requestCode, "\u94f6\u884c\u672a\u8fd4\u56de\u7ed3\u679c");
                    }
                }
            }

            /**
             * 获取调用收款方式的金额，环境标识为release时固定为0.01
             *
             * @param orignMoney    原始的数据
             * @param payMethodCode 支付方式代码
             * @return 转换后用于调用收款方式的金额
             */
            public String getPayAmount(String orignMoney, String payMethodCode) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { orignMoney, payMethodCode }, this, changeQuickRedirect, false, 29030, new Class[] { String.class, String.class }, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // AppConfig.tag must be non-null here. When it is "release", every amount becomes
                // "0.01", and the caller's value is ignored.
                if (AppConfig.tag.equals("release")) {
                    orignMoney = "0.01";
                }
                return orignMoney;
            }

            /**
             * 将银行返回的收款结果适配为{@link PayResultInfo}
             *
             * @param result 收款结果
             * @return 适配好的结果
             */
            public IPayResult adaptResult(IPayResult result, String payType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { result, payType }, this, changeQuickRedirect, false, 29031, new Class[] { IPayResult.class, String.class }, IPayResult.class);
                if (proxyResult.isSupported) {
                    return (IPayResult) proxyResult.result;
                }
                // A fresh PayResultInfo is always returned; its setters are chained, and fields
                // not set for the chosen type stay at their defaults.
                PayResultInfo payResultInfo = new PayResultInfo();
                // Must match the concrete result type: "4" needs UnionBankPayResult and "2" or "5"
                // needs UnionWxaliPayResult, or the cast throws ClassCastException.
                switch (payType) {
                    case "4":
                        // Date and time go through joinDateTime, so a null date from the bank
                        // throws there.
                        UnionBankPayResult bankPayResult = (UnionBankPayResult) result;
                        payResultInfo.setCardIssuerHead(bankPayResult.getCardIssuerCode())//银行返回参数：发卡行代码
                                .setTraceNoTail(bankPayResult.getCardNo())//银行返回参数：卡号
                                .setMerchantId(bankPayResult.getMerchantNo())//银行返回参数：商户号
                                .setPayTime(joinDateTime(bankPayResult.getDate(), bankPayResult.getTime()))//银行支付时间，日期和时间拼接处理
                                .setRefNo(bankPayResult.getRefNo())//参考号
                                .setTraceNoHead(bankPayResult.getTraceNo());//银行返回参数：小票流水号

                        break;
                    case "2":
                    case "5":
                        // onPayResult passes "2" for all scan results, so the "5" label leads to
                        // the same mapping.
                        UnionWxaliPayResult wxaliPayResult = (UnionWxaliPayResult) result;
                        payResultInfo.setMerchantId(wxaliPayResult.getMerchantNo())//银行返回参数：商户号
                                .setPayTime(joinDateTime(wxaliPayResult.getDate(), wxaliPayResult.getTime()))//银行支付时间，日期和时间拼接处理
                                .setCardIssuerTail(wxaliPayResult.getRefNo())//参考号
                                .setTraceNoHead(wxaliPayResult.getTraceNo());//银行返回参数-流水号
                        break;
                    default:
                        // An unknown type is only logged, and an empty PayResultInfo is still
                        // returned.
                        SuningLog.e(simpleClassName, "adapt: can not find pay method!");
                        break;
                }
                return payResultInfo;
            }
        };
    }
}
