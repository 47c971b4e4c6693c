/*
 * Stand-in for the streaming (P2P) SDK: a device. The real SDK turns a stream request and the play
 * service's resource list into a local proxy url that it feeds from the CDN and from peers. This
 * stand-in has no peers and no proxy: it picks the CDN url of the requested ft (the "ft" query
 * parameter of the request) from the resource list and hands it out with a serial number of its
 * own, so the player fetches from the CDN directly. DRM streams can't be decrypted here: a stream
 * marked "drm" fails with 91024 through onDrmError.
 */
package com.mivaro.oneplayer.utils.unionsdk.sdk;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

public class UnionSdkWrapper {
    /** 资源里没有该码流 */
    public static final int ERROR_NO_STREAM = 1;
    /** 请求或资源格式错误 */
    public static final int ERROR_BAD_REQUEST = 2;

    private static final AtomicLong SERIAL = new AtomicLong();

    private UnionSdkListenter listener;

    public void setListenter(UnionSdkListenter listener) {
        this.listener = listener;
    }

    /**
     * 防盗链签名：没有密钥，不签名
     */
    public String antiHotlinkingSign(String type) {
        return "";
    }

    /**
     * @param requestInfo 流请求，带ft参数
     * @param drmInfo     {"resource": [{"ft":..,"url":..,"drm":..}, ...]}
     */
    public StreamingResult getPlayUrl(Context context, String requestInfo, String drmInfo) {
        try {
            String ftParam = Uri.parse(requestInfo).getQueryParameter("ft");
            int ft = ftParam == null ? -1 : Integer.parseInt(ftParam);
            JSONArray resource = new JSONObject(drmInfo).getJSONArray("resource");
            JSONObject chosen = null;
            for (int i = 0; i < resource.length(); i++) {
                JSONObject item = resource.getJSONObject(i);
                if (item.optInt("ft", -2) == ft || (ft < 0 && chosen == null)) {
                    chosen = item;
                }
            }
            if (chosen == null) {
                return new StreamingResult(null, ERROR_NO_STREAM, false);
            }
            if (chosen.optBoolean("drm")) {
                if (listener != null) {
                    listener.onDrmError("drm stream " + chosen.optString("url"));
                }
                return new StreamingResult(null, ERROR_NO_STREAM, true);
            }
            String url = chosen.getString("url");
            url += (url.contains("?") ? "&" : "?") + "serialnum=" + SERIAL.incrementAndGet();
            return new StreamingResult(url, 0, false);
        } catch (Exception e) {
            return new StreamingResult(null, ERROR_BAD_REQUEST, false);
        }
    }
}
