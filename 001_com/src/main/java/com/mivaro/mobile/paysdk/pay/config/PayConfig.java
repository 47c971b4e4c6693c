package com.mivaro.mobile.paysdk.pay.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.common.Environment_Config;
import com.mivaro.mobile.paysdk.pay.R;

/**
 * Addresses and fixed looks of the pay SDK.
 */
public class PayConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The cashier server. */
    public String baseUrl;
    /** Icon of the "no SMS received" tip. */
    public int noSmsPopIcon = R.drawable.sdk2_sel_icon;

    private PayConfig() {
        baseUrl = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.trade);
    }

    /** The addresses of the environment now selected. */
    public static PayConfig getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909473, new Class[]{}, PayConfig.class);
        if (proxyResult.isSupported) {
            return (PayConfig) proxyResult.result;
        }
        return new PayConfig();
    }
}
