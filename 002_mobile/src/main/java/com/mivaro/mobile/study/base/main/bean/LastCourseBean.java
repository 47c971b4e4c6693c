/*
 * Wraps a paged course result: the shared response fields come from BaseRespBean and the page
 * itself sits in data.
 */
package com.mivaro.mobile.study.base.main.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;

/**
 * 最新课程bean
 */

public class LastCourseBean extends BaseRespBean implements Serializable{
    private PaginationVO data;
    /**
     * Leaves data null until setData is called.
     */
    public LastCourseBean() {
    }

    public PaginationVO getData() {
        return data;
    }

    public void setData(PaginationVO data) {
        this.data = data;
    }
}
