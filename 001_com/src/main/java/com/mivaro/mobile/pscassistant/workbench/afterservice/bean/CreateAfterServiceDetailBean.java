package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 新建服务单初始信息返回
 */
public class CreateAfterServiceDetailBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CreateAfterServiceInfo data;

    public CreateAfterServiceInfo getData() {
        return data;
    }

    public void setData(CreateAfterServiceInfo data) {
        this.data = data;
    }

}
