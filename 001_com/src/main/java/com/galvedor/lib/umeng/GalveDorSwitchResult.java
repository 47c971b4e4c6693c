package com.galvedor.lib.umeng;

/**
 * 推送开关接口结果回调
 */
public interface GalveDorSwitchResult {

    void onSwitchSuccess(String result);

    void onSwitchFailure(String msg);
}
