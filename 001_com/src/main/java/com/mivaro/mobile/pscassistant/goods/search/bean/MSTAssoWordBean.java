package com.mivaro.mobile.pscassistant.goods.search.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 搜索联想词
 */
public class MSTAssoWordBean extends BaseRespBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MSTAssoWordBean{data=" + data + "}";
    }
}
