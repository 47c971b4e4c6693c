package com.mivaro.newstatistics.tools;

/**
 * 新统计 SDK 的常量：上报数据的类型，各带采集端的数据类型编号（与 SA 统计的播放缓存相同：
 * 14 播放、15 播放中）。
 */
public final class StatisticConstant {

    public enum DataType {
        /** 一次播放 */
        PLAY(14),
        /** 播放中（在线时长） */
        PLAYONLINE(15),
        /** 播放心跳，与播放中同类 */
        HEARTBEAT(15);

        private final int type;

        DataType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private StatisticConstant() {
    }
}
