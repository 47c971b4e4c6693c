package com.mivaro.mobile.pscassistant.myinfo.commission.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 我的提成（按年）
 */
public class MyCommisionResp extends BaseRespBean {
    private MyCommisionInfoVO data;

    public MyCommisionInfoVO getData() {
        return data;
    }
}
