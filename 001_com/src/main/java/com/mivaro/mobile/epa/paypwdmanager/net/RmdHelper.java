package com.mivaro.mobile.epa.paypwdmanager.net;

/**
 * Random number helper of the manager screen; the exchange itself runs through
 * ExchangeRmdNumUtil.
 */
public class RmdHelper {

    public interface RmdCallback {
        void onResult(boolean success, String message);
    }
}
