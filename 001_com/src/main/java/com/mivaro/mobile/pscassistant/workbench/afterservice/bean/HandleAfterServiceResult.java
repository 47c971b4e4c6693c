package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 新建、修改、取消服务单的返回（data 为服务单号）
 */
public class HandleAfterServiceResult extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
