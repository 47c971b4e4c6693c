package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 新建、修改、取消安装单与修改配送信息的返回（data 为单号）
 */
public class HandleInstallServiceResult extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
