package com.galvedor.lib.umeng;

/**
 * 推送注册结果回调
 */
public interface GalveDorRegisterResultReceiver {

    void onPushRegisterSuccess(String token);

    void onPushRegisterFailure(String code, String msg);
}
