package com.mivaro.mobile.pscassistant.workbench.afterservice.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 售后服务单列表返回
 */
public class AfterServiceListBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AfterSaleOrderPageVO data;

    public AfterSaleOrderPageVO getData() {
        return data;
    }

    public void setData(AfterSaleOrderPageVO data) {
        this.data = data;
    }

}
