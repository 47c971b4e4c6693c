package com.mivaro.mobile.pscassistant.common.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 三方（云信）令牌失效
 */
public class ThirdTokenInvalidEvent extends SuningEvent {
    private final String message;

    public ThirdTokenInvalidEvent(String message) {
        super();
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
