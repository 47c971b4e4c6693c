package com.mivaro.oneplayer.ppstreaming;

/**
 * 最近一次play接口返回的数据，拼串时使用
 */
public class StreamSdkHelper {
    private static final StreamSdkHelper INSTANCE = new StreamSdkHelper();

    /** play接口返回的json */
    public volatile String boxPlayUrl;
    /** 最近拼出的播放串 */
    public volatile String streamUrl;

    public static StreamSdkHelper getInstance() {
        return INSTANCE;
    }
}
