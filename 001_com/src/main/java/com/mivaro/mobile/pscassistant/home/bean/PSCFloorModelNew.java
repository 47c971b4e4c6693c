package com.mivaro.mobile.pscassistant.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页楼层：每层有模板（templateId 1 标签轮播、2 每日推送、3 店长推荐、4 单图、5 三图）与楼层编码。
 * 每日推送与店长推荐的商品由各自的接口另取，放入 dayPushBean、recommendBean。
 */
public class PSCFloorModelNew implements Serializable {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int templateId;
        private String modelFullCode;
        private List<TagBean> tag;
        private DayPushResp.DataBean dayPushBean;
        private RecommendResp.DataBean recommendBean;
        private boolean refresh;

        public int getTemplateId() {
            return templateId;
        }

        public String getModelFullCode() {
            return modelFullCode;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public DayPushResp.DataBean getDayPushBean() {
            return dayPushBean;
        }

        public void setDayPushBean(DayPushResp.DataBean dayPushBean) {
            this.dayPushBean = dayPushBean;
        }

        public RecommendResp.DataBean getRecommendBean() {
            return recommendBean;
        }

        public void setRecommendBean(RecommendResp.DataBean recommendBean) {
            this.recommendBean = recommendBean;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }

        /**
         * 楼层里的一个标签：名称、图片、跳转地址，elementDesc 带样式（如 "margin-top:20"）
         */
        public static class TagBean implements Serializable {
            private String elementName;
            private String elementDesc;
            private String picUrl;
            private String linkUrl;
            private String productSpecialFlag;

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
        }
    }
}
