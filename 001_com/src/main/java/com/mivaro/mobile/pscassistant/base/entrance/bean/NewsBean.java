package com.mivaro.mobile.pscassistant.base.entrance.bean;

/**
 * 学院消息接口返回：有新消息时 isHotNews 为"1"，学习 tab 显示红点
 */
public class NewsBean {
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
        private String isHotNews;

        public String getIsHotNews() {
            return isHotNews;
        }
    }
}
