package com.mivaro.oneplayer.commonutils.control.model;

/**
 * 广告点击：第几个广告、落地页、打开方式和深链
 */
public class ClickMsg {
    private int sno;
    private String keyword;
    private int action;
    private String description;

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getAdIndex() {
        return sno;
    }

    /**
     * 落地页地址
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getClickUrl() {
        return keyword;
    }

    /**
     * 打开方式
     */
    public void setAction(int action) {
        this.action = action;
    }

    public int getClickType() {
        return action;
    }

    /**
     * 深链
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeepLink() {
        return description;
    }
}
