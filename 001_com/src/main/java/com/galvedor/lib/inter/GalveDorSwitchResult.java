package com.galvedor.lib.inter;

/**
 * 推送开关接口结果回调（同 com.galvedor.lib.umeng.GalveDorSwitchResult）
 */
public interface GalveDorSwitchResult extends com.galvedor.lib.umeng.GalveDorSwitchResult {
}
