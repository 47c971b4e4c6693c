/*
 * Pairs the shared response fields from BaseRespBean with a HotNewsInfoVO payload, which
 * GetHotNewsInfoTask builds from its JSON reply.
 */
package com.mivaro.mobile.study.base.main.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

/**
 * 新闻Bean
 */

public class NewsBean extends BaseRespBean {

    private HotNewsInfoVO data;

    public HotNewsInfoVO getData() {
        return data;
    }

    public void setData(HotNewsInfoVO data) {
        this.data = data;
    }
}
