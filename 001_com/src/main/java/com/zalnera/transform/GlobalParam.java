package com.zalnera.transform;

/**
 * 播放参数未给出时使用的全局默认值
 */
public class GlobalParam {
    /** 默认渠道 */
    public static String sChannel;
    /** 默认终端类型 */
    public static int sTerminalCategory;
}
