package com.galvedor.lib.huawei;

import com.huawei.hms.api.HuaweiApiClient;

/**
 * 华为移动服务连接回调
 */
public interface GalveDorHWConnectionListener extends HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {
}
