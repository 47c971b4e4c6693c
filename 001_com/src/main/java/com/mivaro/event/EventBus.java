package com.mivaro.event;

import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

/**
 * 事件总线的实例形式：与 EventBusProvider 是同一条总线，登记的对象经 onSuningEvent 收到发出的事件。
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        EventBusProvider.register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBusProvider.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return EventBusProvider.isRegistered(subscriber);
    }
}
