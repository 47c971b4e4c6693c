package com.mivaro.mobile.study.lesson.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 精选好课的一页。
 */
public class LessonData implements Serializable {
    private String totalCount;
    private String totalPageCount;
    private List<LessonBean> dataList;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(String totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public List<LessonBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<LessonBean> dataList) {
        this.dataList = dataList;
    }
}
