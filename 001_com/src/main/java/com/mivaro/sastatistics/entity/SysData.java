package com.mivaro.sastatistics.entity;

/**
 * 随每次上报的系统数据：应用、设备与会话
 */
public class SysData {
    public String appKey;
    public String deviceId;
    public String sessionId;
}
