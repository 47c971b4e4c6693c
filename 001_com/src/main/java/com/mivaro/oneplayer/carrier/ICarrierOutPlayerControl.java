package com.mivaro.oneplayer.carrier;

/**
 * 运营商模块对播放的控制
 */
public interface ICarrierOutPlayerControl {
    /** 停止播放 */
    void stop2();

    /** 换到运营商允许的码流 */
    void onCarrierChanged(int ft);

    /** 检查完成，继续播放正片 */
    void checkCarrier();

    boolean isPlayable();

    boolean isCarrierCheckDisabled();
}
