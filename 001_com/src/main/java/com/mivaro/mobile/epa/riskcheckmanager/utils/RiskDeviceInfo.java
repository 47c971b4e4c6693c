package com.mivaro.mobile.epa.riskcheckmanager.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The device values and the calling screen that a risk check reports to the risk server.
 */
public class RiskDeviceInfo {
    private static String invokeActivityName;
    private static String applicationName;
    private static final Map<String, String> deviceValues = new HashMap<>();

    public static void setInvokeActivityName(String value) {
        invokeActivityName = value;
    }

    public static void setApplicationName(String value) {
        applicationName = value;
    }

    public static String getApplicationName() {
        return applicationName;
    }

    public static void setDeviceValues(String deviceAccessToken, String providerId, String devId, String snDevId,
                                       String msisdn, String osType, String strData, String cUserId) {
        deviceValues.clear();
        deviceValues.put("deviceAccessToken", deviceAccessToken);
        deviceValues.put("providerId", providerId);
        deviceValues.put("devId", devId);
        deviceValues.put("snDevId", snDevId);
        deviceValues.put("msisdn", msisdn);
        deviceValues.put("osType", osType);
        deviceValues.put("strData", strData);
        deviceValues.put("cUserId", cUserId);
    }

    /** The values as request parameters. */
    public static Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> entry : deviceValues.entrySet()) {
            params.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        params.put("invokeActivityName", invokeActivityName == null ? "" : invokeActivityName);
        params.put("applicationName", applicationName == null ? "" : applicationName);
        return params;
    }
}
