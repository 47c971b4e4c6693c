/*
 * Keeps up to ten process-wide extra values in one static instance that the record classes read
 * when they are created. update replaces that instance as a whole, trimming each value to 50
 * characters, or clears it when all ten are null or empty. toEncryptedJson puts the current values
 * into JSON under the keys xclsv0 to xclsv9 and returns the text after Codec.encode; with no
 * instance it returns "".
 */
package com.mivaro.statistics.beans;

import android.text.TextUtils;

import com.mivaro.statistics.tools.TraceLogger;
import com.mivaro.statistics.tools.Codec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @classname:ExtraParams
 * @description:为了便于以后拓展，扩展字段都放在这个类来
 */
public final class ExtraParams {

    private String extraValue0 = "";
    private String extraValue1 = "";
    private String extraValue2 = "";
    private String extraValue3 = "";
    private String extraValue4 = "";
    private String extraValue5 = "";
    private String extraValue6 = "";
    private String extraValue7 = "";
    private String extraValue8 = "";
    private String extraValue9 = "";

    /**
     * Null means no extra values are set; update assigns a new object here instead of changing
     * fields in place.
     */
    private static ExtraParams instance = null;

    public static void update(String extraValue0, String extraValue1, String extraValue2, String extraValue3, String
            extraValue4, String extraValue5, String extraValue6, String extraValue7, String extraValue8, String
                                      extraValue9) {
        // Whitespace-only values do not count as empty here, so update("  ", null, …) still
        // creates an instance, and truncateValue then stores "" in that slot.
        if (TextUtils.isEmpty(extraValue0) && TextUtils.isEmpty(extraValue1) && TextUtils.isEmpty(extraValue2) && TextUtils
                .isEmpty(extraValue3) && TextUtils.isEmpty
                (extraValue4) && TextUtils.isEmpty(extraValue5) && TextUtils.isEmpty(extraValue6) && TextUtils
                .isEmpty(extraValue7) && TextUtils.isEmpty(extraValue8) && TextUtils.isEmpty(extraValue9)) {
            instance = null;
        } else {
            ExtraParams extraParams = new ExtraParams();
            extraParams.extraValue0 = truncateValue(extraValue0);
            extraParams.extraValue1 = truncateValue(extraValue1);
            extraParams.extraValue2 = truncateValue(extraValue2);
            extraParams.extraValue3 = truncateValue(extraValue3);
            extraParams.extraValue4 = truncateValue(extraValue4);
            extraParams.extraValue5 = truncateValue(extraValue5);
            extraParams.extraValue6 = truncateValue(extraValue6);
            extraParams.extraValue7 = truncateValue(extraValue7);
            extraParams.extraValue8 = truncateValue(extraValue8);
            extraParams.extraValue9 = truncateValue(extraValue9);
            instance = extraParams;
        }
    }

    public static String toEncryptedJson() {
        if (instance == null) {
            // Returns an empty string, not an encoded empty object, when nothing is set.
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xclsv0", instance.extraValue0);
            jsonObject.put("xclsv1", instance.extraValue1);
            jsonObject.put("xclsv2", instance.extraValue2);
            jsonObject.put("xclsv3", instance.extraValue3);
            jsonObject.put("xclsv4", instance.extraValue4);
            jsonObject.put("xclsv5", instance.extraValue5);
            jsonObject.put("xclsv6", instance.extraValue6);
            jsonObject.put("xclsv7", instance.extraValue7);
            jsonObject.put("xclsv8", instance.extraValue8);
            jsonObject.put("xclsv9", instance.extraValue9);
        } catch (JSONException e) {
            // A JSON failure gives the same "" as having no instance, so callers never see an
            // exception.
            return "";
        }
        String encodeValue = Codec.encode(jsonObject.toString());
        return encodeValue;
    }

    /**
     * 截取长度不得超过50
     *
     * @param value 待截取字符串
     */
    private static String truncateValue(String value) {
        // Null, empty and all-whitespace values become ""; longer values keep their first 50
        // characters, e.g. a 60-character value loses its last 10, and other values pass through
        // untouched, surrounding spaces included.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            value = "";
        } else if (value.length() > 50) {
            value = value.substring(0, 50);
            TraceLogger.warn("字符串长度大于50，已进行截断处理！");
        }
        return value;
    }

}
