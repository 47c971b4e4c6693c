package com.mivaro.mobile.study.lesson.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;

/**
 * 精选好课列表应答。
 */
public class LessonResp extends BaseRespBean {
    private LessonData data;

    public LessonData getData() {
        return data;
    }

    public void setData(LessonData data) {
        this.data = data;
    }
}
