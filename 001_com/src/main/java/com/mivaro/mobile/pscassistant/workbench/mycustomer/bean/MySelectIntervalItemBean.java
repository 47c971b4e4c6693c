/*
 * Filter row for a range with low and high text bounds, used for both time and amount as isTime
 * says. currentTime records whether the START or END bound is being picked. clean nulls both
 * bounds and goes back to START but leaves isTime alone, so a cleared row keeps its kind.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 筛选区间Item
 */
public class MySelectIntervalItemBean extends MySelectBaseItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intended values for currentTime; setCurrentTime stores any int without checking it.
     */
    public static final int START = 1;
    public static final int END = 2;

    /**
     * Null means unset, as after clean or when the builder creates the row.
     */
    private String lowestText;
    private String highestText;
    // 是否时间轴
    private boolean isTime;
    // 当前时间选择的是起始还是结尾
    private int currentTime = START;

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public String getLowestText() {
        return lowestText;
    }

    public MySelectIntervalItemBean setLowestText(String lowestText) {
        this.lowestText = lowestText;
        return this;
    }

    public String getHighestText() {
        return highestText;
    }

    public MySelectIntervalItemBean setHighestText(String highestText) {
        this.highestText = highestText;
        return this;
    }

    public boolean isTime() {
        return isTime;
    }

    public MySelectIntervalItemBean setTime(boolean time) {
        isTime = time;
        return this;
    }

    @Override
    public void clean() {
        this.lowestText = null;
        this.highestText = null;
        this.currentTime = START;
    }
}
