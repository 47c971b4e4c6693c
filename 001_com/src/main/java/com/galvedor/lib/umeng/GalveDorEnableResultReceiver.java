package com.galvedor.lib.umeng;

/**
 * 友盟推送开关结果回调
 */
public interface GalveDorEnableResultReceiver {

    void onPushEnableSuccess();

    void onPushEnableFailure(String code, String msg);
}
