package com.mivaro.mobile.pscassistant.common.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 登录失效：重新登录
 */
public class ReLoginEvent extends SuningEvent {

    public ReLoginEvent() {
        super();
    }
}
