package com.mivaro.mobile.transfersdk.pay.config;

import com.mivaro.mobile.epa.kits.common.Environment_Config;

/**
 * Addresses of the transfer SDK: its pages and the page that ends a transfer.
 */
public class PayConfig {
    /** Reaching this page closes the transfer screen. */
    public String finishUrl;

    private PayConfig() {
        finishUrl = Environment_Config.getInstance().getServerUrl(true, Environment_Config.FTIS2ServerName.trade) + "transfer/finish.htm";
    }

    /** The addresses of the environment now selected. */
    public static PayConfig getInstance() {
        return new PayConfig();
    }

}
