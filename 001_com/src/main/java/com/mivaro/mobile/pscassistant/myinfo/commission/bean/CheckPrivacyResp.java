package com.mivaro.mobile.pscassistant.myinfo.commission.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 隐私协议查询：data 为 "0" 表示还未同意，其他值表示已同意
 */
public class CheckPrivacyResp extends BaseRespBean {
    private String data;

    public String getData() {
        return data;
    }
}
