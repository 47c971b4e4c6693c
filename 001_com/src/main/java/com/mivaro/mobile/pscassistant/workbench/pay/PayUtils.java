package com.mivaro.mobile.pscassistant.workbench.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.LoadingHelper;
import com.mivaro.mobile.pscassistant.common.printer.ReceiptPrinter;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.NewOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.PayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.RefundParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 收银工具：判断本机是否为收银机（装有收单应用），经收单操作（PayOperations）发起收款、退款、结算、
 * 签到并处理其返回，经小票打印处理打印，并提供收银机编号、商户号、绑定门店等信息。
 * <p>
 * 收单操作按收单应用的项目标识选择："ccb" 为建行收单，"ums" 为银联收单，其他为默认（只支持扫码付）。
 */
public class PayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PayUtils";

    /** 收款：请求码 100~199 为银行卡，200~299 为微信、支付宝 */
    private static final int REQUEST_BANK_CARD_PAY = 101;
    private static final int REQUEST_WX_ALI_PAY = 201;
    /** 结算 */
    private static final int REQUEST_SETTLE = 99;
    /** 签到 */
    private static final int REQUEST_SIGN_IN = 6;

    private static PayOperations operations;

    private static Context appContext() {
        return PosDevice.appContext();
    }

    private static synchronized PayOperations operations() {
        if (operations == null) {
            String tag = PayAppConfig.getInstance(appContext()).getProjectTag();
            PayOperations.PayOperationsFactory factory;
            if ("ccb".equals(tag)) {
                factory = MstPayServiceFactory.INSTANCE;
            } else if ("ums".equals(tag)) {
                factory = PayServiceProvider.instance;
            } else {
                factory = DefaultPayOperationsFactory.INSTANCE;
            }
            operations = factory.createOperations();
        }
        return operations;
    }

    // ---------------- 收银机 ----------------

    /**
     * 本机是否为收银机：装有清单中配置的收单应用
     */
    public static boolean isPosMode() {
        return PayAppConfig.getInstance(appContext()).isPayAppInstalled();
    }

    public static boolean isPosDevice() {
        return isPosMode();
    }

    public static boolean isPosTerminal() {
        return isPosMode();
    }

    public static boolean isPayEnabled() {
        return isPosMode();
    }

    public static boolean isEnabled() {
        return isPosMode();
    }

    public static boolean isCashierEnabled() {
        return isPosMode();
    }

    public static boolean isCashierStore() {
        return isPosMode();
    }

    public static boolean hasBoundStore() {
        return isPosMode();
    }

    public static boolean isShiftSettlementEnabled() {
        return isPosMode();
    }

    public static boolean isRefundSupported() {
        return isPosMode();
    }

    /**
     * 支付方式按门店查询（新接口，返回 MobilePayType：编码、名称、渠道、开通状态），收银机也是：
     * 收银机的其他收款页同样按门店查询；旧接口（按收银机编号，只有编码）的支付方式没有名称
     */
    public static boolean isNewPayTypeEnabled() {
        return true;
    }

    // ---------------- 设备、商户、门店 ----------------

    /**
     * 收银机编号：本机的设备标识（ANDROID_ID），取不到时为设备序列号
     */
    public static String getPosCode() {
        return PosDevice.getPosCode();
    }

    public static String getPosCode(Context context) {
        return getPosCode();
    }

    public static String getTerminalId(Context context) {
        return getPosCode();
    }

    public static String getTerminalNo(Context context) {
        return getPosCode();
    }

    public static String getDeviceId(Context context) {
        return getPosCode();
    }

    public static String getDeviceCode(Context context) {
        return getPosCode();
    }

    public static String getDeviceInfo(Context context) {
        return getPosCode();
    }

    public static String getEquipmentNo(Context context) {
        return getPosCode();
    }

    public static String getMerchantId() {
        return LoginSession.getMerchantId();
    }

    public static String getMerchantNo() {
        return LoginSession.getMerchantNo();
    }

    /**
     * 收银机绑定的门店；未绑定时为登录门店
     */
    public static String getStoreCode(Context context) {
        String posStoreCode = LoginSession.getPosStoreCode();
        return TextUtils.isEmpty(posStoreCode) ? LoginSession.getStoreCode() : posStoreCode;
    }

    public static String getCashierStoreCode(Context context) {
        return getStoreCode(context);
    }

    public static String getPosStoreCode(Context context) {
        return getStoreCode(context);
    }

    public static String getBoundStoreCode(Context context) {
        return getStoreCode(context);
    }

    public static String getStoreId(Context context) {
        return LoginSession.getStoreId();
    }

    /**
     * 查询支付方式所用的门店
     */
    public static String getPayTypeQueryParam(Context context) {
        return getStoreCode(context);
    }

    public static String getPayWayQueryParam(Context context) {
        return getStoreCode(context);
    }

    // ---------------- 支付方式 ----------------

    /**
     * 按门店开通的支付方式组装收款方式
     *
     * @param allowOffline      是否可选补录
     * @param showUnionScanCode 是否可选扫码付
     */
    public static List<MSTPayWayBean> toPayWayBeans(List<MobilePayType.PayType> payTypes, Context context,
                                                    boolean allowOffline, boolean showUnionScanCode) {
        return operations().buildPayWays(payTypes, context, allowOffline, showUnionScanCode);
    }

    public static List<MSTPayWayBean> convertPayWays(List<MobilePayType.PayType> payTypes, Context context,
                                                     boolean allowOffline, boolean showUnionScanCode) {
        return toPayWayBeans(payTypes, context, allowOffline, showUnionScanCode);
    }

    /**
     * 支付方式编码列表（旧格式）组装为收款方式
     */
    public static List<MSTPayWayBean> buildPayWayList(List<String> payTypeCodes, Context context,
                                                      boolean allowOffline, boolean showUnionScanCode) {
        List<MobilePayType.PayType> payTypes = new ArrayList<>();
        if (payTypeCodes != null) {
            for (String code : payTypeCodes) {
                payTypes.add(new MobilePayType.PayType().setTradeCode(code));
            }
        }
        return toPayWayBeans(payTypes, context, allowOffline, showUnionScanCode);
    }

    public static boolean isPayTypeSupported(Context context, String payType) {
        return operations().supportsPayType(context, payType);
    }

    public static boolean supportsRefund(Context context, String payType) {
        return isPayTypeSupported(context, payType);
    }

    // ---------------- 收款、退款 ----------------

    /**
     * 微信、支付宝收款
     */
    public static void startCashierPay(Activity activity, String money, int requestCode) {
        operations().startPay(activity, new PayParams().setPayMethodCode("2").setMoney(money).setRequestCode(requestCode),
                requestCode);
    }

    /**
     * 银行卡收款
     */
    public static void startOnlinePay(Activity activity, String money, int requestCode) {
        operations().startPay(activity, new PayParams().setPayMethodCode("4").setMoney(money).setRequestCode(requestCode),
                requestCode);
    }

    /**
     * 只有加载框、没有页面时无法调起收单应用
     */
    public static void startCashierPay(LoadingHelper loadingHelper, String money, int requestCode) {
        SuningLog.e(TAG, "startCashierPay: no activity to start the pay app");
    }

    public static void startOnlinePay(LoadingHelper loadingHelper, String money, int requestCode) {
        SuningLog.e(TAG, "startOnlinePay: no activity to start the pay app");
    }

    /**
     * 银行卡原路退款
     *
     * @param payDate      原交易日期
     * @param payOrderCode 原交易参考号
     */
    public static void startBankCardRefund(Activity activity, String money, String payDate, String payOrderCode, int requestCode) {
        RefundParams params = new RefundParams().setPayMethodCode("4").setPaidMoney(money).setPayDate(payDate)
                .setPayOrderCode(payOrderCode);
        operations().startRefund(activity, params, requestCode);
    }

    public static void startRefund(Activity activity, RefundParams refundParams, int requestCode) {
        operations().startRefund(activity, refundParams, requestCode);
    }

    /**
     * 原交易时间 yyyy-MM-dd HH:mm:ss 转为退款所需的交易日期 MMdd；格式不符时原样返回
     */
    public static String formatPayDate(String payTime) {
        if (TextUtils.isEmpty(payTime)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(payTime);
            return new SimpleDateFormat("MMdd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return payTime;
        }
    }

    /**
     * 收单应用返回后交给 callback
     */
    public static void handleActivityResult(PayOperations.PayCallback callback, int requestCode, int resultCode, Intent data) {
        operations().onPayResult(callback, requestCode, resultCode, data);
    }

    public static void dispatchActivityResult(PayOperations.PayCallback callback, int requestCode, int resultCode, Intent data) {
        handleActivityResult(callback, requestCode, resultCode, data);
    }

    // ---------------- 签到、结算 ----------------

    /**
     * 到收单应用签到，返回时记下商户号、商户名（请求码由调用方给出，通常为 6）
     */
    public static void requestPayAuth(Activity activity, int requestCode) {
        operations().launchOfflinePay(activity, requestCode);
    }

    public static void launchForResult(Activity activity, int requestCode) {
        requestPayAuth(activity, requestCode);
    }

    public static void signIn(Activity activity) {
        requestPayAuth(activity, REQUEST_SIGN_IN);
    }

    /**
     * 连接收银设备：到收单应用签到
     */
    public static void connectDevice(Activity activity) {
        requestPayAuth(activity, REQUEST_SIGN_IN);
    }

    /**
     * 在收单应用中结算
     */
    public static void startSettlement(Activity activity) {
        operations().launchPayPage(activity, REQUEST_SETTLE);
    }

    public static void settle(Activity activity) {
        startSettlement(activity);
    }

    // ---------------- 小票打印 ----------------

    /** 银联收单（"ums"）经其打印应用打印，其他收银机用本机打印机 */
    private static OrderPayHandler printer() {
        if ("ums".equals(PayAppConfig.getInstance(appContext()).getProjectTag())) {
            return ReceiptPrinter.getInstance();
        }
        return com.mivaro.mobile.pscassistant.common.printing.ReceiptPrinter.getInstance();
    }

    public static void printSettlement(Activity activity, MSTShiftSettlementResp.ResultDataBean settlement, String settleTime) {
        printer().payShiftSettlement(activity, settlement, settleTime);
    }

    public static void printOrder(Activity activity, NewOrderDetailBean order, String type, String printTypeName, int requestCode) {
        printer().payNewOrder(activity, order, type, printTypeName, requestCode);
    }

    public static void printReceipt(Activity activity, NewOrderDetailBean order, String type, String printTypeName, int requestCode) {
        printOrder(activity, order, type, printTypeName, requestCode);
    }

    public static void printTicket(Activity activity, NewOrderDetailBean order, String type, String printTypeName, int requestCode) {
        printOrder(activity, order, type, printTypeName, requestCode);
    }

    public static void printCustomerStub(Activity activity, NewOrderDetailBean order, String type, String printTypeName, int requestCode) {
        printOrder(activity, order, type, printTypeName, requestCode);
    }

    public static void printReceipt(Activity activity, ReturnOrderDetailBean order, String type, String printTypeName, int requestCode) {
        printer().payReturnOrder(activity, order, type, printTypeName, requestCode);
    }

    public static void startTicket(Activity activity, ReturnOrderDetailBean order, String type, String printTypeName, int requestCode) {
        printReceipt(activity, order, type, printTypeName, requestCode);
    }

    public static void onPrintActivityResult(Activity activity, NewOrderDetailBean order, int requestCode, int resultCode, Intent data) {
        printer().handleNewOrderResult(activity, order, requestCode, resultCode, data);
    }

    public static void handlePrintResult(Activity activity, NewOrderDetailBean order, int requestCode, int resultCode, Intent data) {
        onPrintActivityResult(activity, order, requestCode, resultCode, data);
    }

    public static void handleActivityResult(Activity activity, ReturnOrderDetailBean order, int requestCode, int resultCode, Intent data) {
        printer().handleReturnOrderResult(activity, order, requestCode, resultCode, data);
    }

    public static void startPluginActivity(Activity activity, ReturnOrderDetailBean order, int requestCode, int resultCode, Intent data) {
        handleActivityResult(activity, order, requestCode, resultCode, data);
    }
}
