package com.mivaro.oneplayer.ad.common.vast.model;

/**
 * 广告结束的原因
 */
public enum AdErrorEnum {
    /** 正常播完 */
    PLAY_COMPLETE(0),
    /** 用户关闭 */
    OTHER_USER_CLOSE(1),
    /** 跳过广告 */
    SKIP_AD(2),
    /** 切换运营商网络 */
    SWITCH_CARRIER(3),
    /** 没有广告 */
    NO_AD(4),
    /** 广告请求失败 */
    REQUEST_FAIL(5),
    /** 广告素材播放失败 */
    PLAY_FAIL(6);

    private final int val;

    AdErrorEnum(int val) {
        this.val = val;
    }

    public int val() {
        return val;
    }
}
