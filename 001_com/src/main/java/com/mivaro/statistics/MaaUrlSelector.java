/*
 * Decides whether a URL is routed through MAA acceleration and in which mode, reading only global
 * MAA state. HTTP is checked first, and HTTPS only if HTTP did not match. A match yields
 * WHITE_FAST or WHITE_NFAST depending on DNS acceleration; anything else yields -1.
 */
package com.mivaro.statistics;

import android.text.TextUtils;

import com.mivaro.maa.MAAGlobal;
import com.mivaro.maa.http.HttpOptimizer;

import java.net.URL;

/**
 * MAA加速选择器
 */
public final class MaaUrlSelector {
    
    /**
     * 判断URL是否走MAA加速
     * @param url
     * @return -1 表示不使用MAA；否则为 WHITE_FAST 或 WHITE_NFAST
     */
    public static int resolveAccelerateMode(URL url){
        int targetURLStatus = -1;  //说明此URL没有在使用MAA
        if (null == url) {
            return targetURLStatus;
        }

        // 1. 检查http加速是否命中
        boolean flagStart = false;
        // An HTTP URL matches when the proxy is started and the MAA status is not CLOSE, and in
        // addition either the full URL is whitelisted, filtering is off, or the host is
        // whitelisted. With isMAAFilter false, every HTTP URL passes the list test.
        if (null != url && MAAGlobal.isMAA_START_PROXY) {
            String protocol = url.getProtocol();
            flagStart = !TextUtils.isEmpty(protocol)
                    && protocol.equals("http")
                    && !(MAAGlobal.MAA_STATUS == MAAGlobal.maa_status.CLOSE)
                    && (MAAGlobal.whiteList.contains(url.toString())
                            || !MAAGlobal.isMAAFilter || MAAGlobal.whiteList
                                .contains(url.getHost()));
        }

        // 2. 检查https加速是否命中
        boolean httpflagStart = false;
        // The HTTPS test mirrors the HTTP one, using the HTTPS start flag, status, filter flag and
        // whitelist.
        if (!flagStart && null != url && MAAGlobal.isMAA_START_HTTPS) {
            String protocol = url.getProtocol();
            boolean isHttps = !TextUtils.isEmpty(protocol)
                    && protocol.equals("https");
            httpflagStart = isHttps
                    && !(MAAGlobal.MAA_STATUS_HTTPS == MAAGlobal.maa_status.CLOSE)
                    && (MAAGlobal.whiteListHttps.contains(url.toString())
                            || !MAAGlobal.isMAAFilterHttps || MAAGlobal.whiteListHttps
                                .contains(url.getHost()));
        }

        // The DNS check uses the HTTP or HTTPS variant according to the protocol, e.g. a matched
        // https URL with fast DNS open returns WHITE_FAST.
        if (flagStart || httpflagStart) {
            // 3. 根据DNS加速是否开启区分 FAST / NFAST
            boolean fast = url.getProtocol().equals("http") ? HttpOptimizer
                    .isFastestDNSOpen(url) : HttpOptimizer.isFastestDNSOpenHttps(url);
            targetURLStatus = fast ? MAAGlobal.WHITE_FAST
                    : MAAGlobal.WHITE_NFAST;
        }
        return targetURLStatus;
    }

}
