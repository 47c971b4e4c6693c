package com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 收银机可用的支付方式（旧格式：支付方式编码列表）
 */
public class PayTypeResult extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
