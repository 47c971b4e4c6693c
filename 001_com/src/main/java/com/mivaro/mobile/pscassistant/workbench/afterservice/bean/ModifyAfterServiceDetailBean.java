package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 修改服务单初始信息返回
 */
public class ModifyAfterServiceDetailBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModifyAfterServiceInfo data;

    public ModifyAfterServiceInfo getData() {
        return data;
    }

    public void setData(ModifyAfterServiceInfo data) {
        this.data = data;
    }

}
