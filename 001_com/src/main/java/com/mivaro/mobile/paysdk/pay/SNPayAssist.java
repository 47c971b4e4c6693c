package com.mivaro.mobile.paysdk.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Results of the pay SDK's assist requests, which run without the cashier screens.
 */
public class SNPayAssist {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SNPayAssist instance;
    private AssistListener listener;

    public enum SDKResult {
        SUCCESS, FAILURE, TIMEOUT
    }

    public interface AssistListener {
        void onResult(SDKResult result);
    }

    public static synchronized SNPayAssist getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909346, new Class[]{}, SNPayAssist.class);
        if (proxyResult.isSupported) {
            return (SNPayAssist) proxyResult.result;
        }
        if (instance == null) {
            instance = new SNPayAssist();
        }
        return instance;
    }

    public void setListener(AssistListener value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 909347, new Class[]{AssistListener.class}, Void.TYPE).isSupported) {
            return;
        }
        listener = value;
    }

    public void notifyResult(SDKResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 909348, new Class[]{SDKResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
