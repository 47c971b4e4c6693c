package com.mivaro.mobile.pscassistant.detail.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 商品推广图：data 为生成的图片地址
 */
public class GetPosShareCmmdtyImageResp extends BaseRespBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
