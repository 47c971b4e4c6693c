package com.mivaro.mobile.paysdk.kernel.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.common.Environment_Config;

/**
 * Addresses of the pay kernel's servers.
 */
public class PayConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The cashier server. */
    public String baseUrl;
    /** The record server. */
    public String serverUrl;

    private PayConfig() {
        baseUrl = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.trade);
        serverUrl = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.account);
    }

    /** The addresses of the environment now selected. */
    public static PayConfig getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909279, new Class[]{}, PayConfig.class);
        if (proxyResult.isSupported) {
            return (PayConfig) proxyResult.result;
        }
        return new PayConfig();
    }
}
