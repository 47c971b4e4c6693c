package com.mivaro.service.ebuy.service.base;

/**
 * 经 EventBusProvider 发给订阅者的事件；id 区分同一类中的不同事件。
 */
public class SuningEvent {
    public int id;

    public SuningEvent() {
    }

    public SuningEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
