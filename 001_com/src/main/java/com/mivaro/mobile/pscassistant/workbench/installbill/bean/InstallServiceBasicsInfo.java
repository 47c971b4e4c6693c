package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 安装单详情返回
 */
public class InstallServiceBasicsInfo extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private InstallBillDetailInfo data;

    public InstallBillDetailInfo getData() {
        return data;
    }

    public void setData(InstallBillDetailInfo data) {
        this.data = data;
    }

}
