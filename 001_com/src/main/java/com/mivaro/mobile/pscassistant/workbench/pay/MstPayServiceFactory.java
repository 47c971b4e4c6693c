/*
 * Starts payments, refunds and lookups in a separate acquiring app through explicit intents, and
 * turns that app's replies into PayCallback calls. createOperations hands out an operations
 * object. Its listing methods build the pay-way beans on offer and filter them against server pay
 * types. Its start and launch methods build an intent with appName, transId and a transData
 * string, then pass it through startBankPage and prepareIntent, which aim it at the app's
 * MainActivity and add the project tag. Replies are handled only when the host's activity result
 * is passed to onPayResult, which reads transData according to the request code. Each method of
 * the operations object, and createOperations itself, first offers the call to PatchProxy and
 * returns the patched result when that result is supported.
 */
package com.mivaro.mobile.pscassistant.workbench.pay;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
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
import com.mivaro.mobile.pscassistant.SuningApplication;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.PayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.RefundParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.CCBBankPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.CCBWxAliPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.IPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 通过建行收单应用完成收款、退款与结算的实现类
 */
public class MstPayServiceFactory extends PayOperations.PayOperationsFactory {
    /**
     * Hook consulted by the PatchProxy.proxy call in createOperations; a patch installed here can
     * take over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = MstPayServiceFactory.class.getSimpleName();

    /**
     * Shared factory instance; the constructor is private, so this is the only one, and it is
     * reachable only within the package.
     */
    static final PayOperations.PayOperationsFactory INSTANCE = new MstPayServiceFactory();

    private MstPayServiceFactory() {
    }

    /**
     * Returns a new operations object on each call unless a patch supplies one, so the
     * config-derived fields below are read when this runs, not when INSTANCE is created.
     */
    @Override
    public PayOperations createOperations() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28901, new Class[0], PayOperations.class);
        if (proxyResult.isSupported) {
            return (PayOperations) proxyResult.result;
        }
        return new PayOperations() {
            // Separate hook for the anonymous operations class, consulted by each of its methods.
            public static ChangeQuickRedirect changeQuickRedirect;
            // Read once per operations object; packageName and projectTag are initialised from it
            // in declaration order, so config must stay declared first.
            PayAppConfig config = PayAppConfig.getInstance(SuningApplication.getInstance());
            String packageName = config.getPackageName();
            String projectTag = config.getProjectTag();

            // Builds fresh beans on every call, in display order: code "4", then "2", then "5",
            // then "6" only when byJiexin is true and "-1" only when isShowBulu is true. With both
            // flags false the list has three entries. Each bean's PayType carries a trade code
            // equal to its pay way code, and that PayType object is what buildPayWays compares.
            public List<MSTPayWayBean> getPayWays(Context context, boolean isShowBulu, boolean byJiexin) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, isShowBulu ? (byte) 1 : (byte) 0, byJiexin ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 28902, new Class[]{Context.class, boolean.class, boolean.class}, List.class);
                if (proxyResult.isSupported) {
                    return (List<MSTPayWayBean>) proxyResult.result;
                }
                List<MSTPayWayBean> payWays = new ArrayList<>();

                MSTPayWayBean payWay3 = new MSTPayWayBean();
                payWay3.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                payWay3.setPayWayCode("4");
                payWay3.setIconRes(R.drawable.unionpay_icon);

                MobilePayType.PayType payType3 = new MobilePayType.PayType();
                payType3.setTradeCode("4");
                payWay3.setPayType(payType3);

                MSTPayWayBean payWay1 = new MSTPayWayBean();
                payWay1.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                payWay1.setPayWayCode("2");
                payWay1.setIconRes(R.drawable.alipay_icon);

                MobilePayType.PayType payType1 = new MobilePayType.PayType();
                payType1.setTradeCode("2");
                payWay1.setPayType(payType1);


                MSTPayWayBean payWay2 = new MSTPayWayBean();
                payWay2.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                payWay2.setPayWayCode("5");
                payWay2.setIconRes(R.drawable.weixin_icon);

                MobilePayType.PayType payType2 = new MobilePayType.PayType();
                payType2.setTradeCode("5");
                payWay2.setPayType(payType2);

                MSTPayWayBean payWay4 = new MSTPayWayBean();
                payWay4.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                payWay4.setPayWayCode("3");
                payWay4.setIconRes(R.drawable.yfb_icon);

                MobilePayType.PayType payType4 = new MobilePayType.PayType();
                payType4.setTradeCode("3");
                payWay4.setPayType(payType4);
                MSTPayWayBean payWay5 = new MSTPayWayBean();
                payWay5.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                payWay5.setPayWayCode("6");
                payWay5.setIconRes(R.drawable.jiexin_logo);

                MobilePayType.PayType payType5 = new MobilePayType.PayType();
                payType5.setTradeCode("6");
                payWay5.setPayType(payType5);
                MSTPayWayBean payWay6 = new MSTPayWayBean();
                payWay6.setPayWayName(PayCashierUtil.getPayMethodName(context, ""));
                payWay6.setPayWayCode("-1");
                payWay6.setIconRes(R.drawable.bulu);

                MobilePayType.PayType payType6 = new MobilePayType.PayType();
                payType6.setTradeCode("-1");
                payWay6.setPayType(payType6);
                // The order of these add calls is the order callers receive; the two flags can
                // only append beans at the end.
                payWays.add(payWay3);
                payWays.add(payWay1);
                payWays.add(payWay2);
                if (byJiexin) {
                    payWays.add(payWay5);
                }
                if (isShowBulu) {
                    payWays.add(payWay6);
                }
                return payWays;
            }

            // Keeps the beans from getPayWays whose PayType is found in payTypes through
            // List.contains, so the result follows PayType equality and keeps getPayWays order.
            // payTypes must not be null. Example: with an empty payTypes and isShowBulu true, the
            // result holds only the "-1" bean.
            @Override
            public List<MSTPayWayBean> buildPayWays(List<MobilePayType.PayType> payTypes, Context context, boolean isShowBulu, boolean byJiexin) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payTypes, context, isShowBulu ? (byte) 1 : (byte) 0, byJiexin ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 28903, new Class[]{List.class, Context.class, boolean.class, boolean.class}, List.class);
                if (proxyResult.isSupported) {
                    return (List<MSTPayWayBean>) proxyResult.result;
                }
                List<MSTPayWayBean> payMethods = new ArrayList<>();
                List<MSTPayWayBean> payWays = getPayWays(context, isShowBulu, byJiexin);
                for (int i = 0; i < payWays.size(); i++) {
                    MSTPayWayBean payWay = payWays.get(i);
                    // contains depends on PayType equality to decide whether server types match
                    // these locally built objects.
                    if (payTypes.contains(payWay.getPayType())) {
                        payMethods.add(payWay);
                    } else if ("-1".equals(payWay.getPayWayCode())) {
                        payMethods.add(payWay);
                    }
                }
                return payMethods;
            }

            // Checks payWay against the codes listed with byJiexin true and isShowBulu false,
            // which are "4", "2", "5" and "6". So "-1" and "3" give false, and a null payWay gives
            // false because String.equals(null) is false.
            @Override
            public boolean supportsPayType(Context context, String payWay) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, payWay}, this, changeQuickRedirect, false, 28904, new Class[]{Context.class, String.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                List<MSTPayWayBean> payWays = getPayWays(context, false, true);
                for (int i = 0; i < payWays.size(); i++) {
                    MSTPayWayBean payWay1 = payWays.get(i);
                    if (payWay1.getPayWayCode().equals(payWay)) {
                        return true;
                    }
                }
                return false;
            }


            // Routes by pay method code to the card flow or the QR flow. A null payParams returns
            // silently. A null code would throw from the String switch. Any code other than "2",
            // "4" or "5" only logs an error and launches nothing.
            @Override
            public void startPay(Activity activity, PayParams payParams, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{activity, payParams, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28905, new Class[]{Activity.class, PayParams.class, Integer.TYPE}, Void.TYPE).isSupported || payParams == null) {
                    return;
                }
                String payMethodCode = payParams.getPayMethodCode();
                // 65535 is the largest char value, used here as a no-match marker that none of the
                // cases below handle, so unmatched codes fall to default.
                char methodIndex = 65535;
                switch (payMethodCode) {
                    case "2":
                        methodIndex = 1;
                        break;
                    case "4":
                        methodIndex = 0;
                        break;
                    case "5":
                        methodIndex = 2;
                        break;
                }
                // Codes "2" and "5" share one path: both go to payByWxAlipay.
                switch (methodIndex) {
                    case 0:
                        payByBankCard(activity, payParams, makePaymentReq);
                        break;
                    case 1:
                    case 2:
                        payByWxAlipay(activity, payParams, makePaymentReq);
                        break;
                    default:
                        SuningLog.e(TAG, "");
                        break;
                }
            }

            // Same routing as startPay, but it launches through the Fragment, so the result is
            // delivered to that fragment's onActivityResult instead of the activity's.
            @Override
            public void startPayFromFragment(Fragment fragment, PayParams payParams, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{fragment, payParams, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28906, new Class[]{Fragment.class, PayParams.class, Integer.TYPE}, Void.TYPE).isSupported || payParams == null) {
                    return;
                }
                String payMethodCode = payParams.getPayMethodCode();
                char methodIndex = 65535;
                switch (payMethodCode) {
                    case "2":
                        methodIndex = 1;
                        break;
                    case "4":
                        methodIndex = 0;
                        break;
                    case "5":
                        methodIndex = 2;
                        break;
                }
                switch (methodIndex) {
                    case 0:
                        payByBankCard(fragment, payParams, makePaymentReq);
                        break;
                    case 1:
                    case 2:
                        payByWxAlipay(fragment, payParams, makePaymentReq);
                        break;
                    default:
                        SuningLog.e(TAG, "");
                        break;
                }
            }

            // Refund counterpart of startPay, keyed on the method code of the original payment.
            // There is no Fragment variant here, so refunds started through this method report
            // back to the activity.
            @Override
            public void startRefund(Activity activity, RefundParams refundParams, int makeRefundReq) {
                if (PatchProxy.proxy(new Object[]{activity, refundParams, new Integer(makeRefundReq)}, this, changeQuickRedirect, false, 28907, new Class[]{Activity.class, RefundParams.class, Integer.TYPE}, Void.TYPE).isSupported || refundParams == null) {
                    return;
                }
                String paidMethodCode = refundParams.getPayMethodCode();
                char methodIndex = 65535;
                switch (paidMethodCode) {
                    case "2":
                        methodIndex = 1;
                        break;
                    case "4":
                        methodIndex = 0;
                        break;
                    case "5":
                        methodIndex = 2;
                        break;
                }
                switch (methodIndex) {
                    case 0:
                        refundByBankCard(activity, refundParams, makeRefundReq);
                        break;
                    case 1:
                    case 2:
                        refundByWxAlipay(activity, refundParams, makeRefundReq);
                        break;
                    default:
                        SuningLog.e(TAG, "refund: 未定义收款方式！");
                        break;
                }
            }


            // Launches a card payment. The amount passes through resolveAmount with pay way "4"
            // and then formatAmount, and is written into transData ahead of isNeedPrintReceipt set
            // to false.
            void payByBankCard(Activity activity, PayParams payParams, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{activity, payParams, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28909, new Class[]{Activity.class, PayParams.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = activity.getClass().getSimpleName();
                SuningLog.i(name, "payByBankCard start...");
                // resolveAmount runs first, so formatAmount pads whatever amount it returns.
                String money = formatAmount(resolveAmount(payParams.getMoney(), "4"));
                // An empty amount is only logged; the intent is still built and sent.
                if (TextUtils.isEmpty(money)) {
                    SuningLog.e(name, "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "建行收单应用");
                intent.putExtra("transId", "");
                // transData uses single-quoted keys and values, not strict JSON quoting, and the
                // amount is the 12-digit string from formatAmount.
                String transData = "" + money + "','isNeedPrintReceipt':'false'}";
                intent.putExtra("transData", transData);
                startBankPage(intent, activity, makePaymentReq);
                SuningLog.i(name, "payByBankCard end...");
            }

            // Fragment twin of the activity card payment; only the launching component and the log
            // tag differ.
            void payByBankCard(Fragment fragment, PayParams payParams, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{fragment, payParams, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28910, new Class[]{Fragment.class, PayParams.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = fragment.getClass().getSimpleName();
                SuningLog.i(name, "payByBankCard start...");
                String money = formatAmount(resolveAmount(payParams.getMoney(), "4"));
                if (TextUtils.isEmpty(money)) {
                    SuningLog.e(name, "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "建行收单应用");
                intent.putExtra("transId", "");
                String transData = "" + money + "','isNeedPrintReceipt':'false'}";
                intent.putExtra("transData", transData);
                startBankPage(intent, fragment, makePaymentReq);
                SuningLog.i(name, "payByBankCard end...");
            }

            // Card refund. It works like the card payment, but it takes the amount from
            // getPaidMoney and adds orgRefNo and transDate from the original payment to transData.
            // The full transData is logged.
            void refundByBankCard(Activity activity, RefundParams refundParams, int makeRefundReq) {
                if (PatchProxy.proxy(new Object[]{activity, refundParams, new Integer(makeRefundReq)}, this, changeQuickRedirect, false, 28911, new Class[]{Activity.class, RefundParams.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = activity.getClass().getSimpleName();
                SuningLog.i(name, "refundByBankCard start...");
                String money = formatAmount(resolveAmount(refundParams.getPaidMoney(), "4"));
                if (TextUtils.isEmpty(money)) {
                    SuningLog.e(name, "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "建行收单应用");
                intent.putExtra("transId", "");
                // The pay order code and pay date are inserted as they are, with no conversion,
                // between quote characters.
                String transData = "" + money + "','orgRefNo':'" + refundParams.getPayOrderCode() + "','transDate':'" + refundParams.getPayDate() + "','isNeedPrintReceipt':'false'}";
                SuningLog.i(name, "refundByBankCard, transData = " + transData);
                intent.putExtra("transData", transData);
                startBankPage(intent, activity, makeRefundReq);
                SuningLog.i(name, "refundByBankCard end...");
            }

            // Final step of every launch from an activity. prepareIntent must run first because
            // the callers' intents have no target component. Any exception, such as
            // ActivityNotFoundException when the acquiring app is missing, is only logged. The
            // caller then gets no activity result and no PayCallback call.
            public void startBankPage(Intent intent, Activity activity, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{intent, activity, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28913, new Class[]{Intent.class, Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String tag = activity.getClass().getSimpleName();
                try {
                    prepareIntent(intent);
                    activity.startActivityForResult(intent, makePaymentReq);
                } catch (Exception e) {
                    SuningLog.e(tag, "gotoBankPage, activity = " + activity + "," + e);
                }
            }

            // Launches a QR payment for both "2" and "5". It resolves the amount with pay way "2"
            // whichever of the two was chosen, and otherwise builds the same transData as the card
            // payment.
            void payByWxAlipay(Activity activity, PayParams payParams, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{activity, payParams, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28914, new Class[]{Activity.class, PayParams.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = activity.getClass().getSimpleName();
                SuningLog.i(name, "payByWxAlipay start...");
                String money = formatAmount(resolveAmount(payParams.getMoney(), "2"));
                if (TextUtils.isEmpty(money)) {
                    SuningLog.e(name, "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "建行收单应用");
                intent.putExtra("transId", "");
                String transData = "" + money + "','isNeedPrintReceipt':'false'}";
                intent.putExtra("transData", transData);
                startBankPage(intent, activity, makePaymentReq);
                SuningLog.i(name, "payByWxAlipay end...");
            }

            // Fragment twin of the activity QR payment; the result goes to the fragment's
            // onActivityResult.
            void payByWxAlipay(Fragment fragment, PayParams payParams, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{fragment, payParams, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28915, new Class[]{Fragment.class, PayParams.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = fragment.getClass().getSimpleName();
                SuningLog.i(name, "payByWxAlipay start...");
                String money = formatAmount(resolveAmount(payParams.getMoney(), "2"));
                if (TextUtils.isEmpty(money)) {
                    SuningLog.e(name, "");
                }
                Intent intent = new Intent();
                intent.putExtra("appName", "建行收单应用");
                intent.putExtra("transId", "");
                String transData = "" + money + "','isNeedPrintReceipt':'false'}";
                intent.putExtra("transData", transData);
                startBankPage(intent, fragment, makePaymentReq);
                SuningLog.i(name, "payByWxAlipay end...");
            }

            // A QR refund sends no amount. transData carries only qrCodeParam, set to the original
            // pay order code, plus isNeedPrintReceipt false, so the refund is identified by that
            // code alone.
            void refundByWxAlipay(Activity activity, RefundParams refundParams, int makeRefundReq) {
                if (PatchProxy.proxy(new Object[]{activity, refundParams, new Integer(makeRefundReq)}, this, changeQuickRedirect, false, 28916, new Class[]{Activity.class, RefundParams.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = activity.getClass().getSimpleName();
                SuningLog.i(name, "refundByWxAlipay start...");
                Intent intent = new Intent();
                intent.putExtra("appName", "建行收单应用");
                intent.putExtra("transId", "");
                String transData = "{'qrCodeParam':'" + refundParams.getPayOrderCode() + "','isNeedPrintReceipt':'false'}";
                SuningLog.i(name, "refundByWxAlipay, transData = " + transData);
                intent.putExtra("transData", transData);
                startBankPage(intent, activity, makeRefundReq);
                SuningLog.i(name, "refundByWxAlipay end...");
            }

            // Fragment counterpart of startBankPage, with the same prepareIntent step and the same
            // log-only handling of launch failures.
            public void startBankPage(Intent intent, Fragment fragment, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{intent, fragment, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28917, new Class[]{Intent.class, Fragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String tag = fragment.getClass().getSimpleName();
                try {
                    prepareIntent(intent);
                    fragment.startActivityForResult(intent, makePaymentReq);
                } catch (Exception e) {
                    SuningLog.e(tag, "gotoBankPage, fragment = " + fragment + "," + e);
                }
            }

            // Makes the intent explicit by targeting packageName + ".ui.MainActivity" inside
            // packageName, and adds projectTag as an extra. Both values come from PayAppConfig,
            // read when this operations object was created.
            private void prepareIntent(Intent intent) {
                if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 28918, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                intent.setComponent(new ComponentName(packageName, packageName + ".ui.MainActivity"));
                intent.putExtra("projectTag", projectTag);
            }

            // Opens the acquiring app with no amount; transData holds only isNeedPrintReceipt
            // false, and the logs call this step settle. The reply comes back through onPayResult
            // with makePaymentReq as its request code.
            @Override
            public void launchPayPage(Activity activity, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{activity, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28919, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = activity.getClass().getSimpleName();
                SuningLog.i(name, "settle start...");
                Intent intent = new Intent();
                intent.putExtra("appName", "建行收单应用");
                intent.putExtra("transId", "");
                String transData = "{'isNeedPrintReceipt':'false'}";
                intent.putExtra("transData", transData);
                startBankPage(intent, activity, makePaymentReq);
                SuningLog.i(name, "settle end...");
            }


            // Sends transData holding only isShowInfoPage false; the logs name this step
            // getMerchantId. When it is launched with request code 6, onPayResult copies
            // merchantID and merchantName from the reply into LoginSession.
            @Override
            public void launchOfflinePay(Activity activity, int makePaymentReq) {
                if (PatchProxy.proxy(new Object[]{activity, new Integer(makePaymentReq)}, this, changeQuickRedirect, false, 28921, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                String name = activity.getClass().getSimpleName();
                SuningLog.i(name, "getMerchantId start...");
                Intent intent = new Intent();
                intent.putExtra("appName", "建行收单应用");
                intent.putExtra("transId", "");
                String transData = "{'isShowInfoPage':'false'}";
                intent.putExtra("transData", transData);
                startBankPage(intent, activity, makePaymentReq);
                SuningLog.i(name, "getMerchantId end...");
            }

            // Turns a decimal amount into a 12-character string in hundredths.
            // GeneralUtils.formatDoubleReservedTwo formats the amount first. The integer and
            // fraction parts are then joined without the dot, with the fraction right-padded to
            // two digits and the whole left-padded with zeros to 12. Example: if the formatter
            // gives "12.5", the parts are "12" and "50", which give "1250" and then
            // "000000001250". A null or empty formatter result is returned as it is.
            public String formatAmount(String money) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{money}, this, changeQuickRedirect, false, 28922, new Class[]{String.class}, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                String result = GeneralUtils.formatDoubleReservedTwo(money);
                if (TextUtils.isEmpty(result)) {
                    return result;
                }
                // split takes a regular expression, so the dot sits in brackets to match a literal
                // dot. A result with no dot yields one part, so "12" becomes "1200" and then
                // "000000001200".
                String[] moneyArray = result.split("[.]");
                String subMoneyBefore = moneyArray[0];
                String subMoneyAfter = "";
                if (moneyArray.length > 1) {
                    subMoneyAfter = moneyArray[1];
                }
                // Only pads; a fraction longer than two digits is kept whole, and the 12-digit
                // padding below never shortens a longer result.
                while (subMoneyAfter.length() < 2) {
                    subMoneyAfter += "0";
                }
                result = subMoneyBefore + subMoneyAfter;
                while (result.length() < 12) {
                    result = "0" + result;
                }
                return result;
            }

            // Expects transDate as four digits, month then day, and transTime as six digits, hour,
            // minute and second. It builds "year-MM-dd HH:mm:ss", with the year taken from the
            // device clock at call time. Example: "0315" and "143005" give the current year
            // followed by "-03-15 14:30:05". An empty value or any other length returns null,
            // which buildPayRecord stores as the pay time.
            public String formatTransTime(String transDate, String transTime) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{transDate, transTime}, this, changeQuickRedirect, false, 28923, new Class[]{String.class, String.class}, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                String result = null;
                if (!TextUtils.isEmpty(transDate) && !TextUtils.isEmpty(transTime) && transDate.length() == 4 && transTime.length() == 6) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    int year = cal.get(Calendar.YEAR);
                    result = year
                            + "-" + transDate.substring(0, 2)
                            + "-" + transDate.substring(2)
                            + " " + transTime.substring(0, 2)
                            + ":" + transTime.substring(2, 4)
                            + ":" + transTime.substring(4);
                }
                return result;
            }

            // Parses payTime as "yyyy-MM-dd HH:mm:ss" in the default locale and returns month and
            // day, each zero-padded to two digits. For example, month 3 and day 7 give "0307". A
            // null or unparseable payTime throws inside the try, is logged and yields null.
            @Override
            public String getPayTypeName(String payTime) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payTime}, this, changeQuickRedirect, false, 28924, new Class[]{String.class}, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                String result = null;
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault());
                Date date1 = null;
                try {
                    date1 = df.parse(payTime);
                } catch (Exception e) {
                    SuningLog.e("MSTPayServiceManager", "formatServerPayTimeToClient: " + e);
                }
                if (date1 != null && !TextUtils.isEmpty(payTime)) {
                    Calendar cal = Calendar.getInstance(Locale.getDefault());
                    cal.setTime(date1);
                    // Calendar.MONTH counts from zero, hence the +1.
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    result = (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day);
                }
                return result;
            }


            // Handles the acquiring app's reply to any launch above. Request codes 1, 6 and 99,
            // codes from 101 to 999 and codes above 1100 each pick a tag. Any other code leaves
            // tag empty, and the method then returns without calling the callback. The Android
            // resultCode argument is not used; success is read from the "resultCode" string extra
            // of data.
            @Override
            public void onPayResult(PayCallback callback, int requestCode, int resultCode, Intent data) {
                if (PatchProxy.proxy(new Object[]{callback, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 28925, new Class[]{PayCallback.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String tag = "";
                if (requestCode == 1) {
                    tag = "";
                } else if (requestCode == 6) {
                    tag = "";
                } else if (requestCode == 99) {
                    tag = "";
                } else if (requestCode > 100 && requestCode < 1000) {
                    tag = "";
                } else if (requestCode > 1100) {
                    tag = "";
                }
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                String errorInfo = "";
                if (data != null) {
                    String resultMsg = data.getStringExtra("resultMsg");
                    String transData = data.getStringExtra("transData");
                    String bankResultCode = data.getStringExtra("resultCode");
                    // With the app's success code "0", request 99 only shows a message and reports
                    // nothing to the callback. Other requests need transData.
                    if ("0".equals(bankResultCode)) {
                        if (requestCode == 99) {
                            ToastUtil.showMessage("");
                        } else if (transData == null) {
                            SuningLog.e(TAG, "handleBankResult: transData is null!");
                        } else {
                            String merchantId = null;
                            String merchantName = null;
                            // Request 6 only updates LoginSession. If a key is missing, getString
                            // throws and the exception is logged, but a value already read is
                            // still stored when it is non-empty.
                            if (requestCode == 6) {
                                try {
                                    JSONObject jsonObject = new JSONObject(transData);
                                    merchantId = jsonObject.getString("merchantID");
                                    merchantName = jsonObject.getString("merchantName");
                                } catch (Exception e) {
                                    SuningLog.e(tag, "handleBankResult: " + e);
                                }
                                if (!TextUtils.isEmpty(merchantId)) {
                                    LoginSession.setMerchantId(merchantId);
                                }
                                if (!TextUtils.isEmpty(merchantName)) {
                                    LoginSession.setMerchantName(merchantName);
                                }
                            } else if (Math.abs(requestCode) >= 100 && Math.abs(requestCode) < 200
                                    || requestCode > 1100 && requestCode < 1200) {
                                // Card replies, for abs(requestCode) from 100 to 199 or codes from
                                // 1101 to 1199. The reply's merchant id is saved only while
                                // PayUtils.getMerchantId() is empty, so the first reply sets it. A
                                // resCode of "00" becomes a record built with method "4" and is
                                // reported as a success. Any other resCode reports the bank's
                                // resMsg, and a transData that does not parse reports a fixed
                                // empty-result message.
                                CCBBankPayResult payResult = JsonParser.parse(transData, CCBBankPayResult.class);
                                if (payResult != null) {
                                    if (TextUtils.isEmpty(PayUtils.getMerchantId())) {
                                        LoginSession.setMerchantId(payResult.getMerchantID());
                                    }
                                    if ("00".equals(payResult.getResCode())) {
                                        IPayResult record = buildPayRecord(payResult, "4");
                                        callback.onBankPaySuccess2(requestCode, record);
                                    } else {
                                        errorInfo = payResult.getResMsg();
                                    }
                                } else {
                                    errorInfo = "银行返回结果为空";
                                }
                            } else if (Math.abs(requestCode) >= 200 && Math.abs(requestCode) < 300
                                    || requestCode > 1200 && requestCode < 1300) {
                                // QR replies, for abs(requestCode) from 200 to 299 or codes from
                                // 1201 to 1299. They are parsed as CCBWxAliPayResult and recorded
                                // with method "2", whether the payment started as "2" or "5".
                                // Merchant id and error handling match the card branch.
                                CCBWxAliPayResult wxAliPayResult = JsonParser.parse(transData, CCBWxAliPayResult.class);
                                if (wxAliPayResult != null) {
                                    if (TextUtils.isEmpty(PayUtils.getMerchantId())) {
                                        LoginSession.setMerchantId(wxAliPayResult.getMerchantID());
                                    }
                                    if ("00".equals(wxAliPayResult.getResCode())) {
                                        IPayResult record = buildPayRecord(wxAliPayResult, "2");
                                        callback.onBankPaySuccess2(requestCode, record);
                                    } else {
                                        errorInfo = wxAliPayResult.getResMsg();
                                    }
                                } else {
                                    errorInfo = "银行返回结果为空";
                                }
                            }
                            // Failure is reported only when errorInfo was set. A "0" reply whose
                            // request code matches no branch, such as 1 or 1300, produces no
                            // callback, and so does a failed resCode with an empty resMsg.
                            if (!TextUtils.isEmpty(errorInfo)) {
                                callback.onBankPayFail2(requestCode, errorInfo);
                            }
                        }
                    } else {
                        // A reply other than "0" passes the app's resultMsg straight through,
                        // which is null when that extra is absent. Request 99 also shows a no-data
                        // toast.
                        callback.onBankPayFail2(requestCode, resultMsg);
                        if (requestCode == 99) {
                            ToastUtil.showMessage("暂无交易数据");
                        }
                    }
                } else {
                    // A null data intent, as Android delivers when the started activity sets no
                    // result data, is reported as a failure with a fixed message.
                    SuningLog.e(tag, "handleBankResult: " + tag + "" + requestCode);
                    callback.onBankPayFail2(requestCode, "银行未返回结果");
                }
            }

            // Returns the amount string that the pay and refund methods hand to formatAmount. The
            // incoming money is logged first, and AppConfig.tag and payWay decide whether it is
            // passed through or replaced.
            public String resolveAmount(String money, String payWay) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{money, payWay}, this, changeQuickRedirect, false, 28926, new Class[]{String.class, String.class}, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                SuningLog.i("", "getMoney: " + money);
                String result = money;
                if (AppConfig.tag.equals("release")) {
                    if ("4".equals(payWay)) {
                        result = "0.01";
                    } else {
                        result = "1";
                    }
                }
                return result;
            }

            // Copies the fields of a parsed bank reply into a new PayResultInfo, choosing the cast
            // by payMethod. "4" expects a CCBBankPayResult, while "2" and "5" expect a
            // CCBWxAliPayResult, so a mismatched pair throws ClassCastException. Any other method
            // is logged and returns an unfilled PayResultInfo. The pay time comes from
            // formatTransTime and may be null.
            public IPayResult buildPayRecord(IPayResult payResult, String payMethod) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{payResult, payMethod}, this, changeQuickRedirect, false, 28927, new Class[]{IPayResult.class, String.class}, IPayResult.class);
                if (proxyResult.isSupported) {
                    return (IPayResult) proxyResult.result;
                }
                PayResultInfo payResultInfo = new PayResultInfo();
                char methodIndex = 65535;
                switch (payMethod) {
                    case "2":
                        methodIndex = 1;
                        break;
                    case "4":
                        methodIndex = 0;
                        break;
                    case "5":
                        methodIndex = 2;
                        break;
                }
                switch (methodIndex) {
                    case 0:
                        // Card replies fill the issuer, card number, merchant id, pay time,
                        // reference number and trace number, each into the PayResultInfo setter
                        // named in the chain.
                        CCBBankPayResult bankPayResult = (CCBBankPayResult) payResult;
                        payResultInfo
                                .setCardIssuerHead(bankPayResult.getCardIssuer())
                                .setTraceNoTail(bankPayResult.getCardNo())
                                .setMerchantId(bankPayResult.getMerchantID())
                                .setPayTime(formatTransTime(bankPayResult.getTransDate(), bankPayResult.getTransTime()))
                                .setRefNo(bankPayResult.getRefNo())
                                .setTraceNoHead(bankPayResult.getTraceNo());
                        break;
                    case 1:
                    case 2:
                        // QR replies carry no card or reference number; the wallet order number
                        // goes into the card-issuer tail field.
                        CCBWxAliPayResult aliPayResult = (CCBWxAliPayResult) payResult;
                        payResultInfo
                                .setMerchantId(aliPayResult.getMerchantID())
                                .setPayTime(formatTransTime(aliPayResult.getTransDate(), aliPayResult.getTransTime()))
                                .setCardIssuerTail(aliPayResult.getWxAliPayOrderNo())
                                .setTraceNoHead(aliPayResult.getTraceNo());
                        break;
                    default:
                        SuningLog.e(TAG, "adapt: can not find pay method!");
                        break;
                }
                return payResultInfo;
            }
        };
    }
}
