/*
 * Response type for the random-course request: BaseRespBean supplies the code that
 * GetRandomCourseListTask checks, and data holds the list of RecommendCourseVO items.
 */
package com.mivaro.mobile.study.base.main.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 随机课程bean
 */

public class RandomCourseBean extends BaseRespBean implements Serializable{
    /**
     * Stays null until set, so a caller should check it before iterating.
     */
    private List<RecommendCourseVO> data;
    public RandomCourseBean() {
        super();
    }

    public List<RecommendCourseVO> getData() {
        return data;
    }

    public void setData(List<RecommendCourseVO> data) {
        this.data = data;
    }
}
