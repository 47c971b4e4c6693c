package com.mivaro.mobile.epa.paypwdmanager.data.bean;

/**
 * Options of the pay password flow: whether to offer opening fingerprint pay when it ends.
 */
public class PayPwdInfo {
    private boolean fpGuideEnabled;
    private boolean fpPayEnabled;

    public boolean isFpGuideEnabled() {
        return fpGuideEnabled;
    }

    public boolean isFpPayEnabled() {
        return fpPayEnabled;
    }
}
