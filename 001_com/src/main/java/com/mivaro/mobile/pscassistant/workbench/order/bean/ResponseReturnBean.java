package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderData;

/**
 * 退换货提交结果
 */
public class ResponseReturnBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ReturnRecorderData data;

    public ReturnRecorderData getData() {
        return data;
    }

    public void setData(ReturnRecorderData data) {
        this.data = data;
    }

}
