package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import java.util.List;

/**
 * 服务时间返回
 */
public class ServiceTimeListBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ServiceTimeInfo> data;

    public List<ServiceTimeInfo> getData() {
        return data;
    }

    public void setData(List<ServiceTimeInfo> data) {
        this.data = data;
    }

}
