package com.mivaro.mobile.pscassistant.workbench.customer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 新增跟进记录的返回：data 为新记录的编号
 */
public class AddFollowRecordResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
