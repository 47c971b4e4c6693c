package com.mivaro.mobile.epa.advancedauth.ui;

import android.app.Activity;
import android.content.Intent;

import com.mivaro.mobile.epa.advancedauth.auth.AuthSession;

/**
 * Entry of the advanced (real-name) authentication: the host starts it for its logged-in user and
 * hears how it ended.
 */
public final class AdvancedAuthEntry {
    public static final AdvancedAuthEntry INSTANCE = new AdvancedAuthEntry();

    /** Asked before the user leaves an unfinished authentication; none: leave at once. */
    public String exitMessage;

    public interface AuthResultCallback {
        void onAuthResult(IAdvancedAuth.AuthResult result);
    }

    public enum SourceType {
        SDK_ANDROID("SDK_ANDROID"),
        EPP_ANDROID("EPP_ANDROID"),
        SN_ANDROID("SN_ANDROID");

        private final String result;

        SourceType(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }

    private AdvancedAuthEntry() {
    }

    /**
     * @param ticket         the host's ticket for the pay session
     * @param sourceNo       the user's number at the host
     * @param uploadSourceNo the number the ID card pictures are filed under
     * @param authSourceNo   the number the authentication is submitted under
     */
    public void startAdvancedAuth(Activity activity, String ticket, SourceType sourceType, String sourceNo, String uploadSourceNo,
                                  String authSourceNo, AuthResultCallback callback) {
        AuthSession.init(ticket, sourceType, sourceNo, uploadSourceNo, callback);
        Intent intent = new Intent(activity, AdvancedAuthActivity.class);
        intent.putExtra("authSourceNo", authSourceNo);
        activity.startActivity(intent);
    }

    /** The newer authentication by one photo, checked by the given controller. */
    public void startLatestAuth(Activity activity, String type, LatestController controller) {
        LatestAuthState.type = type;
        LatestAuthState.INSTANCE.controller = controller;
        activity.startActivity(new Intent(activity, LatestAdvancedAuthActivity.class));
    }
}
