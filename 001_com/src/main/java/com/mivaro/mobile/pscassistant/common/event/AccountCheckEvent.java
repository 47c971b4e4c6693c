package com.mivaro.mobile.pscassistant.common.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 账号异常：弹框提示后重新登录
 */
public class AccountCheckEvent extends SuningEvent {
    private final String message;

    public AccountCheckEvent(String message) {
        super();
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
