package com.mivaro.mobile.lsy.base.bean;

import java.io.Serializable;

/**
 * 一类业务异常的上报配置：所属模块、页面名与错误码。
 */
public class UOMBean implements Serializable {
    private String module;
    private String activityName;
    private String errCode;

    public UOMBean() {
    }

    public UOMBean(String module, String activityName, String errCode) {
        this.module = module;
        this.activityName = activityName;
        this.errCode = errCode;
    }

    public String getModule() {
        return module;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getErrCode() {
        return errCode;
    }
}
