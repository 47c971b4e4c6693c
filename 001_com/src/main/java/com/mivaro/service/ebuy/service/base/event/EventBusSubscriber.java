package com.mivaro.service.ebuy.service.base.event;

/**
 * 事件订阅者：以 public void onSuningEvent(XxxEvent event) 方法接收 XxxEvent（及其子类）的事件。
 */
public interface EventBusSubscriber {
}
