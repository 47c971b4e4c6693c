package com.mivaro.mobile.study.professional.bean;

import java.io.Serializable;

/**
 * 在学专业的分页参数。
 */
public class MyProfessinalRequestBean implements Serializable {
    private String pageNum;
    private String pageSize;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
