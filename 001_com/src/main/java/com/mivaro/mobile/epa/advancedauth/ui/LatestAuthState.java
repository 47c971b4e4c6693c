package com.mivaro.mobile.epa.advancedauth.ui;

/**
 * State of the photo authentication: its controller, the showing screen and the photo taken.
 */
public final class LatestAuthState {
    public static final LatestAuthState INSTANCE = new LatestAuthState();
    /** "TYPE_ADVANCED" for the advanced authentication, which needs the session's callback. */
    public static String type = "";
    /** The taken photo as Base64 JPEG text. */
    public static String imageBase64;

    public LatestController controller;
    public LatestAdvancedAuthActivity activity;

    private LatestAuthState() {
    }

    /** Forgets the photo of an earlier run. */
    public void clear() {
        imageBase64 = null;
    }
}
