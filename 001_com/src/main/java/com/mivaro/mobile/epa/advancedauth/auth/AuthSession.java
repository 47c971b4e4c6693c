package com.mivaro.mobile.epa.advancedauth.auth;

import com.mivaro.mobile.epa.advancedauth.ui.AdvancedAuthEntry;

/**
 * What the host handed to the running advanced authentication.
 */
public class AuthSession {
    private static String ticket;
    private static AdvancedAuthEntry.SourceType sourceType;
    private static String sourceNo;
    private static String uploadSourceNo;
    private static AdvancedAuthEntry.AuthResultCallback callback;

    public static void init(String ticketValue, AdvancedAuthEntry.SourceType type, String source, String uploadSource,
                            AdvancedAuthEntry.AuthResultCallback resultCallback) {
        ticket = ticketValue;
        sourceType = type;
        sourceNo = source;
        uploadSourceNo = uploadSource;
        callback = resultCallback;
    }

    public static AdvancedAuthEntry.AuthResultCallback getCallback() {
        return callback;
    }

    public static String getTicket() {
        return ticket;
    }

    /** The host's channel, which the pay session is opened for. */
    public static AdvancedAuthEntry.SourceType getResponse() {
        return sourceType == null ? AdvancedAuthEntry.SourceType.SDK_ANDROID : sourceType;
    }

    public static String getSourceNo() {
        return sourceNo;
    }

    public static String getUploadSourceNo() {
        return uploadSourceNo;
    }
}
