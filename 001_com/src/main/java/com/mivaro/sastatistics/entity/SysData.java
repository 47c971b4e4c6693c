package com.mivaro.sastatistics.entity;

/**
 * 随每次上报的系统数据：应用、设备、会话与用户
 */
public class SysData {
    public String appKey;
    public String deviceId;
    public String sessionId;
    public String userId;
    public String channel;
}
