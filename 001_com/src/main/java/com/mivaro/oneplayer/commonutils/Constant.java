package com.mivaro.oneplayer.commonutils;

/**
 * 播放器常量
 */
public class Constant {

    /**
     * 播放器状态，与播放视图的状态码一致
     */
    public static class PlayState {
        public static final int IDLE = 0;
    }

    /**
     * 画面适配方式
     */
    public static class ScreenFitType {
        /** 等比适配 */
        public static final int DEFAULT = 0;
        /** 填充 */
        public static final int FILL = 1;
        /** 缩放 */
        public static final int ZOOM = 2;
    }
}
