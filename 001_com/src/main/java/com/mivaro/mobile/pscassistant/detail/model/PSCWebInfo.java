/*
 * Carries two HTML fragments, parameter and service, plus an isSuccess string. Both HTML fields
 * start as empty strings, so they read as non-null until a setter stores null.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import com.meituan.robust.ChangeQuickRedirect;

public class PSCWebInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String paramHtml = "";
    private String serviceHtml = "";
    private String isSuccess;

    public String getParamHtml() {
        return paramHtml;
    }

    public void setParamHtml(String paramHtml) {
        this.paramHtml = paramHtml;
    }

    public String getServiceHtml() {
        return serviceHtml;
    }

    public void setServiceHtml(String serviceHtml) {
        this.serviceHtml = serviceHtml;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }
}
