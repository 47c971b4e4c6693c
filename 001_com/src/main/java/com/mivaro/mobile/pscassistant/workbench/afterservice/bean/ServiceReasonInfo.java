package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 故障原因
 */
public class ServiceReasonInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String reasonType;
    private String reasonDesc;

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

}
