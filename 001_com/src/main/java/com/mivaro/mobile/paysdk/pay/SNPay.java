package com.mivaro.mobile.paysdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.CashierPrepareActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.DirectPayPrepareActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.willpay.CashierCreditResponseInfoBean;

/**
 * Entry of the pay SDK: the host opens the cashier for an order and hears how the payment ended.
 */
public class SNPay {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SNPay instance;
    private SNPayListener listener;
    private boolean fromExternal;
    private String payErrorMsg;
    private String payOrderId;
    private String paySuccessUrl;
    private CashierCreditResponseInfoBean willResponseInfoBean;

    public enum SDKResult {
        SUCCESS, FAILURE, ABORT, ERROR, NEEDLOGON
    }

    /** Told once when the pay screens close. */
    public interface SNPayListener {
        void onPayResult(SDKResult result, SNPay pay);
    }

    public static synchronized SNPay getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909332, new Class[]{}, SNPay.class);
        if (proxyResult.isSupported) {
            return (SNPay) proxyResult.result;
        }
        if (instance == null) {
            instance = new SNPay();
        }
        return instance;
    }

    /**
     * Opens the cashier for an order. params: "payOrderId" and "merchantOrderIds" of the order,
     * "orderType", "appId"; "moduleName" names the caller in the logs.
     */
    public void pay(Activity activity, Bundle params, SNPayListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, params, listener}, this, changeQuickRedirect, false, 909333, new Class[]{Activity.class, Bundle.class, SNPayListener.class}, Void.TYPE).isSupported) {
            return;
        }
        start(activity, params, listener, CashierPrepareActivity.class);
    }

    /** Pays the order at once with the preferred channel, asking only for the password. */
    public void directPay(Activity activity, Bundle params, SNPayListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, params, listener}, this, changeQuickRedirect, false, 909334, new Class[]{Activity.class, Bundle.class, SNPayListener.class}, Void.TYPE).isSupported) {
            return;
        }
        start(activity, params, listener, DirectPayPrepareActivity.class);
    }

    private void start(Activity activity, Bundle params, SNPayListener payListener, Class<?> screen) {
        if (PatchProxy.proxy(new Object[]{activity, params, payListener, screen}, this, changeQuickRedirect, false, 909335, new Class[]{Activity.class, Bundle.class, SNPayListener.class, Class.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = payListener;
        this.fromExternal = false;
        this.payErrorMsg = null;
        this.payOrderId = params == null ? null : params.getString("payOrderId");
        this.paySuccessUrl = null;
        Intent intent = new Intent(activity, screen);
        if (params != null) {
            intent.putExtras(params);
        }
        activity.startActivity(intent);
    }

    /** Called once by SDKUtils when the pay screens close. */
    public void notifyResult(SDKResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 909336, new Class[]{SDKResult.class}, Void.TYPE).isSupported) {
            return;
        }
        SNPayListener current = listener;
        listener = null;
        if (current != null) {
            current.onPayResult(result, this);
        }
    }

    public boolean isFromExternal() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909337, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return fromExternal;
    }

    public String getPayErrorMsg() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909338, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return payErrorMsg;
    }

    public void setPayErrorMsg(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 909339, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        payErrorMsg = message;
    }

    public String getPayOrderId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909340, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return payOrderId;
    }

    public void setPayOrderId(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909341, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        payOrderId = value;
    }

    public String getPaySuccessUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909342, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return paySuccessUrl;
    }

    public void setPaySuccessUrl(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909343, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        paySuccessUrl = value;
    }

    /** The credit payment the credit screen pays. */
    public CashierCreditResponseInfoBean getWillResponseInfoBean() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909344, new Class[]{}, CashierCreditResponseInfoBean.class);
        if (proxyResult.isSupported) {
            return (CashierCreditResponseInfoBean) proxyResult.result;
        }
        return willResponseInfoBean;
    }

    public void setWillResponseInfoBean(CashierCreditResponseInfoBean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909345, new Class[]{CashierCreditResponseInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        willResponseInfoBean = value;
    }
}
