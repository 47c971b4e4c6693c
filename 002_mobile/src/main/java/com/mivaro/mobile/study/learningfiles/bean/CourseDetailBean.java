/*
 * Holds the detail of one course as Gson maps it from JSON, with each field tied to its key by
 * @SerializedName. Most values stay strings, including counts such as learnedPerson and
 * commentsNum and the collect, praise and tread flags, while praiseNum and treadNum are ints. Only
 * the two int setters return this for chaining; the rest return void.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import com.google.gson.annotations.SerializedName;

public class CourseDetailBean {

    @SerializedName("courseId")
    private String courseId;
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("courseType")
    private String courseType;
    @SerializedName("linkUrl")
    private String linkUrl;
    /**
     * playCode and videoUrlOfMp4 come from separate keys, and either may be null when a reply
     * lacks it, since Gson leaves unmatched fields at their defaults.
     */
    @SerializedName("playCode")
    private String playCode;
    @SerializedName("videoUrlOfMp4")
    private String videoUrlOfMp4;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("learnedPerson")
    private String learnedPerson;
    /**
     * These ints default to 0 when the key is missing, whereas the string counts beside them
     * default to null, so callers must check each kind differently.
     */
    @SerializedName("praiseNum")
    private int praiseNum;
    @SerializedName("treadNum")
    private int treadNum;
    @SerializedName("commentsNum")
    private String commentsNum;
    /**
     * createDate is kept as the string sent, and nothing here parses it into a date type.
     */
    @SerializedName("createDate")
    private String createDate;
    /**
     * These flags are kept as the raw strings from the server and no method here interprets them,
     * unlike CommentsListBean, which compares its evaluation flag with "1" and "0".
     */
    @SerializedName("collectFlag")
    private String collectFlag;
    @SerializedName("praiseFlag")
    private String praiseFlag;
    @SerializedName("treadFlag")
    private String treadFlag;

    /**
     * Prints praiseNum and treadNum inside quotes like the strings, so the log shows praiseNum='5'
     * even though the field is an int.
     */
    @Override
    public String toString() {
        return "CourseDetailBean{" +
                "courseId='" + courseId + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseType='" + courseType + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", playCode='" + playCode + '\'' +
                ", videoUrlOfMp4='" + videoUrlOfMp4 + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", learnedPerson='" + learnedPerson + '\'' +
                ", praiseNum='" + praiseNum + '\'' +
                ", treadNum='" + treadNum + '\'' +
                ", commentsNum='" + commentsNum + '\'' +
                ", createDate='" + createDate + '\'' +
                ", collectFlag='" + collectFlag + '\'' +
                ", praiseFlag='" + praiseFlag + '\'' +
                ", treadFlag='" + treadFlag + '\'' +
                '}';
    }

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

    public String getPlayCode() {
        return playCode;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public String getVideoUrlOfMp4() {
        return videoUrlOfMp4;
    }

    public void setVideoUrlOfMp4(String videoUrlOfMp4) {
        this.videoUrlOfMp4 = videoUrlOfMp4;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLearnedPerson() {
        return learnedPerson;
    }

    public void setLearnedPerson(String learnedPerson) {
        this.learnedPerson = learnedPerson;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Returns this so a caller can update both counts in one chain, for example
     * bean.setPraiseNum(4).setTreadNum(1).
     */
    public CourseDetailBean setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
        return this;
    }

    public int getTreadNum() {
        return treadNum;
    }

    public CourseDetailBean setTreadNum(int treadNum) {
        this.treadNum = treadNum;
        return this;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    /**
     * commentsNum is a string, so raising it after a new comment means parsing it and formatting
     * it back.
     */
    public void setCommentsNum(String commentsNum) {
        this.commentsNum = commentsNum;
    }


    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(String praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public String getTreadFlag() {
        return treadFlag;
    }

    public void setTreadFlag(String treadFlag) {
        this.treadFlag = treadFlag;
    }
}
