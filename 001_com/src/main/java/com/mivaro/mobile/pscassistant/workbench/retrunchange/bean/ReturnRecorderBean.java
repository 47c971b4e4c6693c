/*
 * Response wrapper for a return/exchange record query: BaseRespBean supplies the shared response
 * fields, and data carries the ReturnRecorderData payload, which stays null until it is set.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 退换货记录信息
 */
public class ReturnRecorderBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ReturnRecorderPresenter shows its empty state when this value is null.
     */
    private ReturnRecorderData data;

    public ReturnRecorderData getData() {
        return data;
    }

    public void setData(ReturnRecorderData data) {
        this.data = data;
    }
}
