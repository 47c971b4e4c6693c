package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 服务单详情返回
 */
public class AfterServiceDetailBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AfterServiceInfo data;

    public AfterServiceInfo getData() {
        return data;
    }

    public void setData(AfterServiceInfo data) {
        this.data = data;
    }

}
