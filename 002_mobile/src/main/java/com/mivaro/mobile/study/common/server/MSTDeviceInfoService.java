package com.mivaro.mobile.study.common.server;

/**
 * 零售学院的设备信息服务（SuningApplication 以 "device_info" 登记）。
 */
public class MSTDeviceInfoService extends SuningHomeService {
}
