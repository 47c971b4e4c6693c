package com.mivaro.mobile.study.common.custom.view.vi;

/**
 * 适配的设定：设计稿宽 720 像素，文字大小按设计稿的像素值给出。
 */
public final class ViSettingConstants {

    /** 设计稿宽度（像素） */
    public static final double HIFI_WIDTH = 720;

    private ViSettingConstants() {
    }

    public enum EBuyTextSize {
        SMALL(24), MIDDLE(28), LARGE(32);

        /** 设计稿里的文字大小（像素） */
        public final int hifiSize;

        EBuyTextSize(int hifiSize) {
            this.hifiSize = hifiSize;
        }
    }
}
