package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import java.util.List;

/**
 * 可预约安装时间返回
 */
public class InstallTimeBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<InstallationInfoVo> data;

    public List<InstallationInfoVo> getData() {
        return data;
    }

    public void setData(List<InstallationInfoVo> data) {
        this.data = data;
    }

}
