package com.mivaro.mobile.ebuy.snsdk.statistics;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 打开 HTTP 连接；打不开时记日志并返回 null
 */
public class HttpUrlConnectionUtils {

    public static HttpURLConnection openConnection(URL url) {
        try {
            return (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            SuningLog.e("HttpUrlConnectionUtils openConnection", e);
            return null;
        }
    }
}
