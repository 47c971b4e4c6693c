package com.mivaro.statistics.agent.outenum;

/**
 * App启动类型/途径
 */
public enum AppLaunchType {
    /** 点击图标 */
    icon,
    /** 推送消息 */
    push,
    /** 外部链接 */
    link,
    /** 其他 */
    other
}
