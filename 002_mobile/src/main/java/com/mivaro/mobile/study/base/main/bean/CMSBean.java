package com.mivaro.mobile.study.base.main.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * CMS 楼层数据：首页轮播图与格子图。
 */
public class CMSBean extends BaseRespBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private HomepagebannerBean homepagebanner;
        private HomepagepitBean homepagepit;

        public HomepagebannerBean getHomepagebanner() {
            return homepagebanner;
        }

        public void setHomepagebanner(HomepagebannerBean homepagebanner) {
            this.homepagebanner = homepagebanner;
        }

        public HomepagepitBean getHomepagepit() {
            return homepagepit;
        }

        public void setHomepagepit(HomepagepitBean homepagepit) {
            this.homepagepit = homepagepit;
        }

        public static class HomepagebannerBean implements Serializable {
            private List<TagBean> tag;

            public List<TagBean> getTag() {
                return tag;
            }

            public void setTag(List<TagBean> tag) {
                this.tag = tag;
            }

            public static class TagBean implements Serializable {
                private String elementName;
                private String linkUrl;
                private String picUrl;

                public String getElementName() {
                    return elementName;
                }

                public void setElementName(String elementName) {
                    this.elementName = elementName;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }
        }

        public static class HomepagepitBean implements Serializable {
            private List<TagBeanX> tag;

            public List<TagBeanX> getTag() {
                return tag;
            }

            public void setTag(List<TagBeanX> tag) {
                this.tag = tag;
            }

            public static class TagBeanX implements Serializable {
                private String elementName;
                private String linkUrl;
                private String picUrl;

                public String getElementName() {
                    return elementName;
                }

                public void setElementName(String elementName) {
                    this.elementName = elementName;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }
            }
        }
    }
}
