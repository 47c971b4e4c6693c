package com.mivaro.mobile.pscassistant.base.entrance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广告内容接口返回：首页弹窗广告与闪屏广告
 */
public class MSTAdvertiseContentResp {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdvertisingVO> homeAdvertising;
        private List<AdvertisingVO> screenAdvertising;

        public List<AdvertisingVO> getHomeAdvertising() {
            return homeAdvertising;
        }

        public List<AdvertisingVO> getScreenAdvertising() {
            return screenAdvertising;
        }

        @Override
        public String toString() {
            return "DataBean{homeAdvertising=" + homeAdvertising + ", screenAdvertising=" + screenAdvertising + "}";
        }

        /**
         * 一条广告：图片、跳转地址、有效期（elementDesc，"开始时间~结束时间"）与开启标志（productSpecialFlag，"1"开启）
         */
        public static class AdvertisingVO implements Serializable {
            private String elementName;
            private String elementDesc;
            private String picUrl;
            private String linkUrl;
            private String productSpecialFlag;
            private String picFileName;
            private String localImagePath;

            public String getElementName() {
                return elementName;
            }

            public String getElementDesc() {
                return elementDesc;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getProductSpecialFlag() {
                return productSpecialFlag;
            }

            public String getPicFileName() {
                return picFileName;
            }

            public void setPicFileName(String picFileName) {
                this.picFileName = picFileName;
            }

            public String getLocalImagePath() {
                return localImagePath;
            }

            public void setLocalImagePath(String localImagePath) {
                this.localImagePath = localImagePath;
            }

            @Override
            public String toString() {
                return "AdvertisingVO{elementName=" + elementName + ", picUrl=" + picUrl + ", linkUrl=" + linkUrl + "}";
            }
        }
    }
}
