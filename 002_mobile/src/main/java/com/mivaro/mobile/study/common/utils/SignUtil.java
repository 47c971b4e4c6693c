/*
 * Builds an MD5 request signature. sortParameters puts the token and the values of all non-empty
 * parameters into one list and sorts them as strings. It joins them, each followed by a comma, and
 * appends a fixed salt. encodeMd5 hashes that text as UTF-8 and returns 32 uppercase hex digits.
 * Only parameter values enter the signature, not their names.
 */
package com.mivaro.mobile.study.common.utils;

import com.alibaba.fastjson.JSON;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** {功能详细描述} 加签方法
 */
public class SignUtil {
    private static String ALGORITHM = "MD5";

    private static String salt = "Suning";
    public static String TOKEN = "token";
    public static String SIGH = "sign";
    public static String VERSION = "version";
    public static String APPTYPE = "apptype";
    public static String APPKEY = "appkey";

    private static String getRequestBody(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        // Keyed by name, so a repeated name keeps only its last non-empty value.
        Map<String, String> jsonMap = new HashMap<>();
        for (NameValuePair param : params) {
            if (GeneralUtils.isNotNullOrZeroLenght(param.getValue())) {
                jsonMap.put(param.getName(), param.getValue());
            }
        }
        sb.append(JSON.toJSONString(jsonMap));
        return sb.toString();
    }

    public static String sortParameters(String token, List<NameValuePair> params) {
        List<String> res = new ArrayList<>();
        res.add(token);
        StringBuffer parameters = new StringBuffer();
        if (GeneralUtils.isNotNullOrZeroSize(params)) {
            String content = getRequestBody(params);
            // After the JSON round trip, the values come back as strings, so toString gives the
            // original text.
            Map map = JSON.parseObject(content);
            Iterator it=map.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry entry = (Map.Entry) it.next();
                res.add(entry.getValue().toString());
            }
        }
        Object[] resArr = res.toArray();
        // Example: token "t" with values "b" and "a" sorts to a, b, t, giving "a,b,t," followed by
        // the salt.
        Arrays.sort(resArr);
        for (Object param1 : resArr) {
            parameters.append(param1);
            parameters.append(",");
        }

        parameters.append(salt);
        return parameters.toString();
    }

    public static String encodeMd5(String token, List<NameValuePair> params) {
        String sortStr = sortParameters(token, params);
        try {
            StringBuilder sb = new StringBuilder();
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            byte[] cipherData = digest.digest(sortStr.getBytes("utf-8"));
            for (int i = 0; i < cipherData.length; i++) {
                // Setting bit 0x100 forces three hex digits, and substring(1, 3) keeps the last
                // two zero-padded; for example, byte 0x0A gives "10A" and then "0A".
                sb.append(Integer.toHexString((0x000000FF & cipherData[i]) | 0x00000100).toUpperCase().substring(1, 3));
            }
            return sb.toString();
        } catch (Exception e) {
            SuningLog.e(e.getMessage());
        }
        // Reached only if MD5 or UTF-8 is unavailable; callers then get null instead of a
        // signature.
        return null;
    }
}
