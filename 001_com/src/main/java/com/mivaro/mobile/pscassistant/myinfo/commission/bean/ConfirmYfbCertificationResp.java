package com.mivaro.mobile.pscassistant.myinfo.commission.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 易付宝实名认证确认：data 为认证后的状态
 */
public class ConfirmYfbCertificationResp extends BaseRespBean {
    private String data;

    public String getData() {
        return data;
    }
}
