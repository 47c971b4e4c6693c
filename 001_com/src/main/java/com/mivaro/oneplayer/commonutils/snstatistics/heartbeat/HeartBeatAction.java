package com.mivaro.oneplayer.commonutils.snstatistics.heartbeat;

/**
 * 心跳事件类型
 */
public enum HeartBeatAction {
    HEART_BEAT("hb"),
    NETWORK_CHANGE_MOBILE("net_mobile"),
    NETWORK_CHANGE_WIFI("net_wifi"),
    NETWORK_DISCONNECTED("net_disconnect");

    private final String event;

    HeartBeatAction(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
