package com.mivaro.mobile.pscassistant.myinfo.commission.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 一个月的提成订单明细（分页）
 */
public class CommisionDetailResp extends BaseRespBean {
    private CommisionDetailListVO data;

    public CommisionDetailListVO getData() {
        return data;
    }
}
