package com.galvedor.lib.umeng;

/**
 * 设备数据采集结果回调
 */
public interface GalveDorGatherInfoReceiver {

    void onGatherInfoSuccess(String result);

    void onGatherInfoFailure(String msg);
}
