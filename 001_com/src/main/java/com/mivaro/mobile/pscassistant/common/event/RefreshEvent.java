package com.mivaro.mobile.pscassistant.common.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 刷新页面数据
 */
public class RefreshEvent extends SuningEvent {

    public RefreshEvent() {
        super();
    }
}
