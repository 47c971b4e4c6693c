package com.mivaro.mobile.pscassistant.protocol.prefs;

/**
 * 隐私协议的偏好键
 */
public class ProtocolPrefKeys {
    /** 协议版本，改版后需重新同意 */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * 已同意当前版本协议的键
     */
    public static String getAgreedKey() {
        return "protocol_agreed_v" + PROTOCOL_VERSION;
    }
}
