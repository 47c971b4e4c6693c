package com.mivaro.oneplayer.ppstreaming.model;

/**
 * play接口的请求参数
 */
public class PlayRequestInfo {
    public String appPlt;
    public String appId;
    public String appVer;
    public String sdkVer;
    public String channel;
    public String sid;
    public String cid;
    public String allowFt;
    public String ppi;
    public String type;
    public String pkg;
    public String vvId;
    public String version;
    public String format;
    public String token;
}
