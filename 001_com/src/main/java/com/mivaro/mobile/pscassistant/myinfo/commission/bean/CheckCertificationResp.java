package com.mivaro.mobile.pscassistant.myinfo.commission.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 实名认证状态查询：data 为认证状态（"1" 建议认证，"2" 需要认证，"3" 已认证）
 */
public class CheckCertificationResp extends BaseRespBean {
    private String data;

    public String getData() {
        return data;
    }
}
