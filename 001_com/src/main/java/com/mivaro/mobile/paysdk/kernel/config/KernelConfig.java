package com.mivaro.mobile.paysdk.kernel.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.HashMap;
import java.util.Map;

/**
 * Fixed settings of the pay kernel and the results its flows end with.
 */
public class KernelConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String builderVersion = "2.0.9";
    public static final String ifaaVersion = "2.0";
    private static final Map<String, ApiInfo> API_INFO = new HashMap<>();

    static {
        API_INFO.put("showNewCashier/showCashier.do", new ApiInfo("CASHIER", "SC"));
        API_INFO.put("showNewCashier/loginAndShowNewCashier.do", new ApiInfo("LOGIN", "LC"));
        API_INFO.put("newPayment/pay.do", new ApiInfo("PAY", "PY"));
    }

    public enum SDKResult {
        SUCCESS, FAILURE, ABORT, ERROR, NEEDLOGON, NONE
    }

    /** The business an interface belongs to and the prefix of its reported error codes. */
    public static class ApiInfo {
        private final String businessType;
        private final String errorCodePrefix;

        ApiInfo(String businessType, String errorCodePrefix) {
            this.businessType = businessType;
            this.errorCodePrefix = errorCodePrefix;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getErrorCodePrefix() {
            return errorCodePrefix;
        }
    }

    /** The interface info of a request address; null for an interface nobody reports on. */
    public static ApiInfo getApiInfo(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 909273, new Class[]{String.class}, ApiInfo.class);
        if (proxyResult.isSupported) {
            return (ApiInfo) proxyResult.result;
        }
        if (url == null) {
            return null;
        }
        for (Map.Entry<String, ApiInfo> entry : API_INFO.entrySet()) {
            if (url.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
