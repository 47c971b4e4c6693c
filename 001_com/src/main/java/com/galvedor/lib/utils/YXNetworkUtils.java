/*
 * Sends device data and push-switch changes to a server by HTTP POST and reports the outcome
 * through callbacks supplied by the caller. Each public posting method starts its own thread,
 * builds a body (JSON for device data, a form string for the switch) and passes it to doPost,
 * which returns a YXNetResult. doPost first tries HTTPS with an SSL context whose trust store
 * holds only one certificate bundled in the app assets. It falls back to plain HTTP only when the
 * URL is not https. Callbacks run on the worker thread, not on the caller's thread, and
 * isNetworkAvailable is a separate check that none of these methods call.
 */
package com.galvedor.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.galvedor.lib.bean.YXAppInfo;
import com.galvedor.lib.bean.YXNetResult;
import com.galvedor.lib.umeng.GalveDorGatherInfoReceiver;
import com.galvedor.lib.umeng.GalveDorSwitchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

/**
 * 网络请求处理
 */
public class YXNetworkUtils {

    private static final String TAG = "YXNetworkUtils";

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, a missing ConnectivityManager or no connected active network all give
        // false; only a connected network in state CONNECTED gives true.
        if (context == null) {
            YXLogUtils.w(TAG, "[isNetworkAvailable] 传入 context 为空");
            return false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // If the state is anything other than CONNECTED, it is logged and control
                    // falls through to the final warning and false.
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    } else {
                        YXLogUtils.d(TAG, "[isNetworkAvailable] 网络状态：" + networkInfo.getState());
                    }
                } else {
                    YXLogUtils.w(TAG, "[isNetworkAvailable] 网络无法连接");
                    return false;
                }
            }
        }
        YXLogUtils.w(TAG, "[isNetworkAvailable] ConnectivityManager 为空");

        return false;
    }

    /**
     * 采集设备信息
     */
    public static void postYXGatherInfo(final Context context, final YXAppInfo appInfo, final GalveDorGatherInfoReceiver gatherInfoReceiver) {
        // A null receiver ends the call silently because there is nowhere to report. A null
        // appInfo is reported on the caller's thread before any thread starts.
        if (gatherInfoReceiver == null) {
            YXLogUtils.w(TAG, "[postYXGatherInfo] GalveDorGatherInfoReceiver 为空");
            return;
        }
        if (appInfo == null) {
            YXLogUtils.w(TAG, "[postYXGatherInfo] YXAppInfo 为空，调用gatherInfoReceiver.onGatherInfoFailure()");
            gatherInfoReceiver.onGatherInfoFailure("invalid YXAppInfo");
            return;
        }
        YXLogUtils.i(TAG, "[postYXGatherInfo] 采集设备数据信息 appInfo = " + appInfo.toString());
        // One new thread per call, so the method returns before the request ends and both
        // callbacks fire on that thread.
        new Thread() {

            @Override
            public void run() {
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("deviceType", appInfo.deviceType);// 设备类型
                    jsonObj.put("deviceImei", appInfo.deviceImei);// IMEI
                    jsonObj.put("deviceMac", appInfo.deviceMac);// Mac地址
                    jsonObj.put("deviceToken", appInfo.deviceToken);
                    jsonObj.put("appCode", appInfo.appCode);
                    jsonObj.put("appVersion", appInfo.appVersion);
                    jsonObj.put("deviceVersion", appInfo.deviceVersion);
                    jsonObj.put("deviceBrands", appInfo.deviceBrands);
                    jsonObj.put("deviceModel", appInfo.deviceModel);
                    jsonObj.put("custNum", appInfo.custNum);// 会员编号
                    jsonObj.put("userStatus", appInfo.userStatus);
                    jsonObj.put("deviceSwitch", appInfo.deviceSwitch);
                    jsonObj.put("longitude", appInfo.longitude);
                    jsonObj.put("latitude", appInfo.latitude);

                    // 推送通道参数
                    jsonObj.put("youMengToken", appInfo.youMengToken);
                    jsonObj.put("deviceBrandsPushType", appInfo.deviceBrandsPushType);
                    jsonObj.put("deviceBrandsPushToken", appInfo.deviceBrandsPushToken);
                    jsonObj.put("oldDeviceImei", appInfo.oldDeviceImei);
                    jsonObj.put("curDeviceImei", appInfo.curDeviceImei);
                    String url = YxUrlUtils.getYXGatherUrl();
                    // Content type 0 makes doPost send the body as application/json.
                    YXNetResult netResult = doPost(context, url, jsonObj.toString(), 0);
                    if (netResult == null) {
                        gatherInfoReceiver.onGatherInfoFailure("网络请求没有返回结果");
                    } else {
                        // Code 0 means HTTP 200. The body must then be a JSON object whose
                        // "result" field is "success", e.g. {"result":"success"}; a non-JSON body
                        // throws and ends in the catch below.
                        if (netResult.getResultCode() == 0) {
                            String responseCode = new JSONObject(netResult.getResultMsg()).optString("result");
                            YXLogUtils.i(TAG, "[postYXGatherInfo] 采集设备数据信息返回结果：" + responseCode);
                            if ("success".equals(responseCode)) {
                                gatherInfoReceiver.onGatherInfoSuccess(responseCode);
                            } else {
                                gatherInfoReceiver.onGatherInfoFailure("网络请求返回Code = 3,Msg = " + netResult.getResultMsg());
                            }
                        } else {
                            // Codes 1, 2 and 4 from doPost arrive here; for code 4 the message
                            // part is empty.
                            gatherInfoReceiver.onGatherInfoFailure("网络请求返回Code = " + netResult.getResultCode() + ",Msg = " + netResult.getResultMsg());
                        }
                    }
                } catch (Exception e) {
                    YXLogUtils.e(TAG, "[postYXGatherInfo] 采集设备数据信息发生错误：" + e);
                    // Covers both JSON building and reply parsing errors; getMessage may be null
                    // and is passed on unchanged.
                    gatherInfoReceiver.onGatherInfoFailure(e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 推送开关
     */
    public static void postSwitch(final Context context, final String appCode, final String deviceToken, final String pushSwitch, final GalveDorSwitchResult switchResult) {
        // No argument is checked before the thread starts, and the callback is used as given.
        new Thread() {

            @Override
            public void run() {
                try {
                    // For example, appCode "a", deviceToken "t" and pushSwitch "1" give
                    // "appCode=a&deviceType=1&deviceToken=t&pushSwitch=1". deviceType is always 1
                    // here.
                    String param = "appCode=" + appCode + "&deviceType=1&deviceToken=" + deviceToken + "&pushSwitch="
                            + pushSwitch;
                    String url = YxUrlUtils.getYXSwitchUrl();
                    // Content type 1 sends the body as application/x-www-form-urlencoded.
                    YXNetResult result = doPost(context, url, param, 1);
                    if (result == null) {
                        YXLogUtils.e(TAG, "[postSwitch] 网络请求没有返回结果");
                        switchResult.onSwitchFailure("网络请求没有返回结果");
                    } else {
                        // Same reply handling as postYXGatherInfo: only HTTP 200 with "result"
                        // equal to "success" counts as success.
                        if (result.getResultCode() == 0) {
                            String responseCode = new JSONObject(result.getResultMsg()).optString("result");
                            YXLogUtils.i(TAG, "[postSwitch] 开关返回结果：" + responseCode);
                            if ("success".equals(responseCode)) {
                                switchResult.onSwitchSuccess(responseCode);
                            } else {
                                switchResult.onSwitchFailure("网络请求返回Code = 3,Msg = " + result.getResultMsg());
                            }
                        } else {
                            switchResult.onSwitchFailure("网络请求返回Code = " + result.getResultCode() + ",Msg = " + result.getResultMsg());
                        }
                    }
                } catch (Exception e) {
                    YXLogUtils.e(TAG, "[postSwitch] 开关发生错误：" + e);
                    switchResult.onSwitchFailure(e.getMessage());
                }
            }
        }.start();
    }

    /**
     * 设置返回时结果值
     */
    private static YXNetResult getNetResult(int code, String msg) {
        // Codes used by doPost: 0 for a 200 reply with its body, 1 for an empty URL or body, 2 for
        // no connection object or a non-200 status, and 4 for any exception, with an empty
        // message.
        return new YXNetResult(code, msg);
    }

    /**
     * 网络连接，上传信息；先尝试 HTTPS 连接，失败后仅对非 HTTPS 地址改用 HTTP 连接
     */
    private static YXNetResult doPost(Context context, String urlString, String param, int contentType) {
        // An empty URL or body returns code 1 before any connection is opened.
        if (TextUtils.isEmpty(urlString)) {
            YXLogUtils.w(TAG, "[doPost] 连接 url 为空");
            return getNetResult(1, "连接 url 为空");
        }
        if (TextUtils.isEmpty(param)) {
            YXLogUtils.w(TAG, "[doPost] 上传信息内容为空");
            return getNetResult(1, "上传信息内容为空");
        }
        YXLogUtils.i(TAG, "[doPost] 连接 url = " + urlString + ", param = " + param);
        StringBuilder sb = new StringBuilder();
        PrintWriter out = null;
        BufferedReader in = null;
        try {
            URL url = new URL(urlString);
            try {
                YXLogUtils.d(TAG, "[doPost] 尝试 HTTPS 连接");
                // getSslContext returns null on failure, and that null makes getHttpsURLConnection
                // throw, which the catch below handles. For an http URL, openConnection yields a
                // plain HttpURLConnection, so the cast in getHttpsURLConnection throws and control
                // moves on to the HTTP attempt.
                HttpsURLConnection conn = getHttpsURLConnection(url, getSslContext(context), contentType);
                if (conn == null) {
                    YXLogUtils.d(TAG, "[doPost] 无法创建 HttpsURLConnection 连接");
                    return getNetResult(2, "无法创建 HttpsURLConnection 连接");
                }
                // param is already known to be non-empty; this check also skips writing a body
                // that is only whitespace.
                if (!param.trim().equals("")) {
                    out = new PrintWriter(conn.getOutputStream());
                    out.print(param);
                    out.flush();
                }
                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                // Lines are joined without separators, so a multi-line reply loses its line
                // breaks.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                YXLogUtils.d(TAG, "[doPost] 尝试 HTTPS 返回Code：" + conn.getResponseCode());
                YXLogUtils.d(TAG, "[doPost] 尝试 HTTPS 返回Message：" + conn.getResponseMessage());
                // getInputStream already throws for error statuses such as 404 or 500, so those
                // reach the catch. This check handles other non-200 statuses whose body could
                // still be read.
                if (HttpsURLConnection.HTTP_OK != conn.getResponseCode()) {
                    return getNetResult(2, conn.getResponseCode() + "_" + conn.getResponseMessage());
                }
                return getNetResult(0, sb.toString());
            } catch (Exception e) {
                YXLogUtils.e(TAG, "[doPost] 尝试 HTTPS 连接发生错误：" + e);
                // For an https URL any failure is final, with code 4, and the request is never
                // retried over plain HTTP.
                if ("https".equalsIgnoreCase(url.getProtocol())) {
                    return getNetResult(4, "");
                }
            }
            // 普通 HTTP 连接
            try {
                YXLogUtils.i(TAG, "[doPost] 尝试 HTTP 连接");
                // Reached only for URLs that are not https. It uses the same headers and timeouts
                // but no SSL setup.
                HttpURLConnection conn = getHttpURLConnection(url, contentType);
                if (conn == null) {
                    YXLogUtils.d(TAG, "[doPost] 无法创建 HttpURLConnection 连接");
                    return getNetResult(2, "无法创建 HttpURLConnection 连接");
                }
                if (!param.trim().equals("")) {
                    out = new PrintWriter(conn.getOutputStream());
                    out.print(param);
                    out.flush();
                }
                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                YXLogUtils.d(TAG, "[doPost] 尝试 HTTP 返回Code：" + conn.getResponseCode());
                YXLogUtils.d(TAG, "[doPost] 尝试 HTTP 返回Message：" + conn.getResponseMessage());
                if (HttpURLConnection.HTTP_OK != conn.getResponseCode()) {
                    return getNetResult(2, conn.getResponseCode() + "_" + conn.getResponseMessage());
                }
                return getNetResult(0, sb.toString());
            } catch (Exception e) {
                YXLogUtils.e(TAG, "[doPost] 尝试 HTTP 连接发生错误：" + e);
                // Rethrown so the outer catch turns it into code 4 with an empty message.
                throw e;
            }
        } catch (Exception e) {
            YXLogUtils.e(TAG, "[doPost] 尝试网络连接发生错误：" + e);
            return getNetResult(4, "");
        } finally {
            // Runs after every return above, including the early ones, and closes whichever writer
            // and reader are held at that point.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                YXLogUtils.e(TAG, "[doPost] 关闭网络发生错误：" + ex);
            }
        }
    }

    /**
     * Builds a chunked POST with a 5000 ms connect timeout and a 5000 ms read timeout. mediaType 1
     * selects a form body, and any other value selects JSON.
     */
    private static HttpURLConnection getHttpURLConnection(URL url, int mediaType) throws IOException {
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setDoOutput(true);
        con.setDoInput(true);
        // Chunk length 0 uses the default chunk size, so the body can be written without a known
        // length.
        con.setChunkedStreamingMode(0);
        con.setRequestMethod("POST");
        con.setRequestProperty("connection", "Keep-Alive");
        con.setRequestProperty("Accept", "*/*");
        con.setRequestProperty("Accept-Charset", "utf-8");
        if (mediaType == 1) {
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        } else {
            con.setRequestProperty("Content-Type", "application/json");
        }
        con.setUseCaches(false);
        con.setReadTimeout(5000);
        con.setConnectTimeout(5000);
        return con;
    }

    /**
     * Same settings as getHttpURLConnection plus the socket factory from ctx. A null ctx throws
     * NullPointerException at setSSLSocketFactory, and an http URL fails at the cast.
     */
    private static HttpsURLConnection getHttpsURLConnection(URL url, SSLContext ctx, int mediaType) throws IOException {
        HttpsURLConnection con = (HttpsURLConnection) url.openConnection();

        con.setDoOutput(true);
        con.setDoInput(true);
        con.setSSLSocketFactory(ctx.getSocketFactory());
        con.setChunkedStreamingMode(0);
        con.setRequestMethod("POST");
        con.setRequestProperty("connection", "Keep-Alive");
        con.setRequestProperty("Accept", "*/*");
        con.setRequestProperty("Accept-Charset", "utf-8");
        if (mediaType == 1) {
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        } else {
            con.setRequestProperty("Content-Type", "application/json");
        }
        con.setUseCaches(false);
        con.setReadTimeout(5000);
        con.setConnectTimeout(5000);
        return con;
    }

    /**
     * Builds a TLS context that trusts only one certificate read from the app assets, so a server
     * whose chain does not end at it fails the handshake. Every failure is caught and logged, so
     * callers get null instead of any of the declared exceptions.
     */
    private static SSLContext getSslContext(Context c) throws NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, IOException, CertificateException, KeyManagementException {
        SSLContext context = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // An in-memory PKCS12 store from the BC provider. load(null, null) creates it empty,
            // so the bundled certificate becomes its only entry.
            KeyStore ks = KeyStore.getInstance("PKCS12", "BC");
            ks.load(null, null);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = c.getAssets().open("suningcom.crt");
            Certificate ca = cf.generateCertificate(caInput);
            ks.setCertificateEntry("trust", ca);
            caInput.close();
            tmf.init(ks);
            TrustManager[] tms = tmf.getTrustManagers();
            context = SSLContext.getInstance("TLS");
            // No key managers are passed, so no client certificate is offered; the trust managers
            // come from the one-entry store.
            context.init(null, tms, new SecureRandom());
        } catch (Exception e) {
            YXLogUtils.e(TAG, "[getSslContext] 建立 HTTPS 连接发生错误：" + e);
        }
        return context;
    }
}
