package com.mivaro.mobile.study.professional.bean;

import java.io.Serializable;

/**
 * 课件的学习地址。
 */
public class MSTGetLinkData implements Serializable {
    private String courseId;
    private String courseName;
    private String courseType;
    private String linkUrl;
    private String videoUrlOfMp4;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getVideoUrlOfMp4() {
        return videoUrlOfMp4;
    }

    public void setVideoUrlOfMp4(String videoUrlOfMp4) {
        this.videoUrlOfMp4 = videoUrlOfMp4;
    }
}
