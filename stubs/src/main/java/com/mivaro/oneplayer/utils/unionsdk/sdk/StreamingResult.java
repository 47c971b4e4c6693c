/*
 * Stand-in for the streaming (P2P) SDK's link result: the playable url or an error code.
 */
package com.mivaro.oneplayer.utils.unionsdk.sdk;

public class StreamingResult {
    private final String url;
    private final int errCode;
    private final boolean drmVideo;

    public StreamingResult(String url, int errCode, boolean drmVideo) {
        this.url = url;
        this.errCode = errCode;
        this.drmVideo = drmVideo;
    }

    public String getUrl() {
        return url;
    }

    public int getErrCode() {
        return errCode;
    }

    public boolean isDrmVideo() {
        return drmVideo;
    }
}
