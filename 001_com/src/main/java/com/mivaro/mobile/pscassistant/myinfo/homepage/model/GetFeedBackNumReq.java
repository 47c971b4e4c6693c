package com.mivaro.mobile.pscassistant.myinfo.homepage.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 待评价的反馈数：data 为数量
 */
public class GetFeedBackNumReq extends BaseRespBean {
    private String data;

    public String getData() {
        return data;
    }
}
