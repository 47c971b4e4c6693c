package com.mivaro.mobile.epa.paypwdmanager.verify;

/**
 * Result of a verification screen of the pay password flow.
 */
public class VerifyHelper {

    public interface ResultListener {
        void onResult(boolean success, String message);
    }
}
