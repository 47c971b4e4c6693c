package com.mivaro.mobile.study.list.bean;

import java.io.Serializable;

/**
 * 课程搜索的参数：关键词与分页，页码从 1 开始。
 */
public class SearchCourseListParam implements Serializable {
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 10;

    private String keywords;
    private int pageNum = FIRST_PAGE;
    private int pageSize = PAGE_SIZE;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void resetPageNum() {
        pageNum = FIRST_PAGE;
    }

    public void pageNumPlus() {
        pageNum++;
    }
}
