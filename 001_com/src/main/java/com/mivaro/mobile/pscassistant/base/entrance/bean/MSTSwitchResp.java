package com.mivaro.mobile.pscassistant.base.entrance.bean;

import java.util.List;

/**
 * 开关配置接口返回
 */
public class MSTSwitchResp {
    private String code;
    private String msg;
    private List<MSTSwitchData> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MSTSwitchData> getData() {
        return data;
    }
}
