package com.zalnera.transform;

/**
 * 播放器状态换算为PPTVView对外的状态
 */
public class OneplayerUtils {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_ERROR = 7;

    /**
     * @param state 播放器状态：-1错误 0空闲 1已设置数据源 2准备中 3已准备 4播放 5暂停 6停止 7完成
     */
    public static int getTransformState(int state) {
        switch (state) {
            case -1:
                return STATE_ERROR;
            case 1:
            case 2:
                return STATE_PREPARING;
            case 3:
                return STATE_PREPARED;
            case 4:
                return STATE_PLAYING;
            case 5:
                return STATE_PAUSED;
            case 6:
                return STATE_STOPPED;
            case 7:
                return STATE_COMPLETED;
            default:
                return STATE_IDLE;
        }
    }
}
