package com.mivaro.mobile.pscassistant.workbench.customer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 常用跟进语（拨打结果、跟进内容）
 */
public class FollowPhraseResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
