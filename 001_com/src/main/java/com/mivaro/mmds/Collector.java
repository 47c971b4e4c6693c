package com.mivaro.mmds;

/**
 * 行为数据的采集场景。
 */
public class Collector {
    public enum SCENE {
        LOGIN,
        REGISTER,
        PAY
    }
}
