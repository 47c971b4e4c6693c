package com.mivaro.oneplayer.player.utils;

import android.util.SparseArray;

/**
 * 播放器内核错误码的描述
 */
public class PlayerErrorCodeUtils {
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    public static synchronized void init() {
        if (MESSAGES.size() > 0) {
            return;
        }
        MESSAGES.put(1, "播放器未知错误");
        MESSAGES.put(100, "播放服务异常");
        MESSAGES.put(-110, "连接超时");
        MESSAGES.put(-1004, "网络或文件读取失败");
        MESSAGES.put(-1007, "视频数据错误");
        MESSAGES.put(-1010, "不支持的视频格式");
        MESSAGES.put(-38, "播放器状态错误");
    }

    public static synchronized String getErrorMessage(int what) {
        String msg = MESSAGES.get(what);
        return msg == null ? "播放器错误(" + what + ")" : msg;
    }
}
