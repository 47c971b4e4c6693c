package com.mivaro.mobile.pscassistant.common.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 通知页面刷新
 */
public class NotifyEvent extends SuningEvent {

    public NotifyEvent() {
        super();
    }
}
