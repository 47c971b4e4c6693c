package com.mivaro.mobile.study.list.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;

/**
 * 栏目名称。
 */
public class ChannelModel extends BaseRespBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
