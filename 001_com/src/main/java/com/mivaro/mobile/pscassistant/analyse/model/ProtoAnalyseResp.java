/*
 * Response wrapper whose data field holds one ProtoAnalyseBean; status handling comes from
 * BaseRespBean, and data stays null until set.
 */
package com.mivaro.mobile.pscassistant.analyse.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class ProtoAnalyseResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProtoAnalyseBean data;

    public ProtoAnalyseBean getData() {
        return data;
    }

    public void setData(ProtoAnalyseBean data) {
        this.data = data;
    }
}
