package com.mivaro.mobile.lsy.base.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 员工账号状态的变化（如退出登录），eventType 给出变化的种类。
 */
public class SrcUserEvent extends SuningEvent {
    private final int eventType;

    public SrcUserEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
