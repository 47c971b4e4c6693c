package com.mivaro.mobile.pscassistant.goods.category.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 分类页顶部的 banner：每张图一个地址与点击后的跳转地址
 */
public class CategoryBannerInfo extends BaseRespBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String picUrl;
        private String linkUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
