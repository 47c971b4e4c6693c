package com.mivaro.mobile.pscassistant.common.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 接口返回：带返回码，如 "000000"
 */
public class ApiResponseEvent extends SuningEvent {
    private final String code;

    public ApiResponseEvent(String code) {
        super();
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
