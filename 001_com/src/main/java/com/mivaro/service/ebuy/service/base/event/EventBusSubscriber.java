package com.mivaro.service.ebuy.service.base.event;

/**
 * 事件订阅者：以 public void onSuningEvent(XxxEvent event) 方法接收 XxxEvent（及其子类）的事件。
 * 登录状态（UserEvent）与退出应用（ExitAppEvent）的事件默认不处理，订阅者按需覆写。
 */
public interface EventBusSubscriber {
    default void onSuningEvent(UserEvent event) {
    }

    default void onSuningEvent(ExitAppEvent event) {
    }
}
