/*
 * Wraps a course-detail reply, carrying BaseRespBean's fields plus a CourseDetailBean that Gson
 * fills from the "data" key and leaves null when that key is absent.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class CourseDetailResp extends BaseRespBean {

    @SerializedName("data")
    private CourseDetailBean data;

    public CourseDetailBean getData() {
        return data;
    }

    public void setData(CourseDetailBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CourseDetailResp{" +
                "data=" + data +
                '}';
    }
}
