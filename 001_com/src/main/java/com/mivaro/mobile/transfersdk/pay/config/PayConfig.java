package com.mivaro.mobile.transfersdk.pay.config;

import com.mivaro.mobile.epa.kits.common.Environment_Config;

/**
 * Addresses of the transfer SDK: its pages and the page that ends a transfer.
 */
public class PayConfig {
    private static PayConfig instance;
    /** Reaching this page closes the transfer screen. */
    public String finishUrl;

    private PayConfig() {
        finishUrl = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.trade) + "transfer/finish.htm";
    }

    public static synchronized PayConfig getInstance() {
        if (instance == null) {
            instance = new PayConfig();
        }
        return instance;
    }

}
