package com.mivaro.mobile.study.common.bean;

/**
 * 业务异常监控的配置项：所属模块、页面名称与错误码。
 */
public class UOMBean {
    private String module;
    private String activityName;
    private String errCode;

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
