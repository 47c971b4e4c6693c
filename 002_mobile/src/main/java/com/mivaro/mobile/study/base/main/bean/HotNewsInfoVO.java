/*
 * Carries the hot-news flag and count as strings, set and read through plain accessors with no
 * conversion.
 */
package com.mivaro.mobile.study.base.main.bean;

/**
 * 热点新闻vo
 */

public class HotNewsInfoVO  {
    /**
     * Both values stay strings, so a caller must parse hotNewsNum and compare isHotNews itself.
     */
    private String isHotNews;//是否有热点新闻
    private String hotNewsNum;//热点新闻数量

    public String getIsHotNews() {
        return isHotNews;
    }

    public void setIsHotNews(String isHotNews) {
        this.isHotNews = isHotNews;
    }

    public String getHotNewsNum() {
        return hotNewsNum;
    }

    public void setHotNewsNum(String hotNewsNum) {
        this.hotNewsNum = hotNewsNum;
    }
}
