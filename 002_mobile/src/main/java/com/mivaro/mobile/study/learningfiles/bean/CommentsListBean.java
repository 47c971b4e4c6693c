/*
 * Holds one course entry of a comment list as Gson maps it from JSON, with setters that return the
 * same instance so calls can be chained. Counts arrive as ints, while the course type and the
 * user's evaluation are strings compared against the three flag constants. Two flags are derived
 * from them: video status from courseType, and the like or dislike choice from evaluatedFlag.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import com.google.gson.annotations.SerializedName;

public class CommentsListBean {
    /**
     * These are compared by string equality: evaluatedFlag is matched against "1" and "0", and
     * isVideo and setCourseType also test courseType against "1".
     */
    public final static String FLAG_ZAN = "1";
    public final static String FLAG_CAI = "0";
    public final static String FLAG_NONE = "-1";

    private String bottomMsg;

    @Override
    public String toString() {
        return "CommentsListBean{" +
                "courseId='" + courseId + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", courseType='" + courseType + '\'' +
                ", hasVideo=" + hasVideo +
                ", imageUrl='" + imageUrl + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", completedCount=" + completedCount +
                ", favoriteCount=" + favoriteCount +
                ", unFavoriteCount=" + unFavoriteCount +
                ", commentsCount=" + commentsCount +
                ", evaluatedFlag='" + evaluatedFlag + '\'' +
                ", bottomMsg='" + bottomMsg + '\'' +
                '}';
    }

    public String getBottomMsg() {
        return bottomMsg;
    }

    public CommentsListBean setBottomMsg(String bottomMsg) {
        this.bottomMsg = bottomMsg;
        return this;
    }

    /**
     * courseId : 课程编号。
     * linkUrl : 课程h5链接。
     * courseType : 课程类型 1 视频
     * hasVideo : 是否含有视频
     * imageUrl : 课程图片
     * lessonName : 课程名。
     * completedCount : 学习人数
     * favoriteCount : 点赞数
     * commentsCount : 评论数
     * evaluatedFlag : 评论标志
     */
    @SerializedName("courseId")
    private String courseId;
    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("courseType")
    private String courseType;
    private boolean hasVideo;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * The JSON key "courseName" fills lessonName, so renaming the field leaves parsing unchanged,
     * but changing the annotation does not.
     */
    @SerializedName("courseName")
    private String lessonName;
    /**
     * Server keys differ from field names here: learnedPerson, praiseNum, treadNum and commentsNum
     * feed the four counts, and a missing key leaves the int at 0.
     */
    @SerializedName("learnedPerson")
    private int completedCount;
    @SerializedName("praiseNum")
    private int favoriteCount;
    @SerializedName("treadNum")
    private int unFavoriteCount;
    @SerializedName("commentsNum")
    private int commentsCount;
    @SerializedName("evaluatedFlag")
    private String evaluatedFlag;

    /**
     * Computed from courseType on each call: true only when it equals "1". Null or any other
     * value, such as "2", gives false.
     */
    public boolean isVideo() {
        return FLAG_ZAN.equals(courseType);
    }

    public int getUnFavoriteCount() {
        return unFavoriteCount;
    }

    public CommentsListBean setUnFavoriteCount(int unFavoriteCount) {
        this.unFavoriteCount = unFavoriteCount;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public CommentsListBean setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public String getLessonName() {
        return lessonName;
    }

    public CommentsListBean setLessonName(String lessonName) {
        this.lessonName = lessonName;
        return this;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public CommentsListBean setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
        return this;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public CommentsListBean setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
        return this;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public CommentsListBean setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
        return this;
    }

    public String getCourseId() {
        return courseId;
    }

    public CommentsListBean setCourseId(String courseId) {
        this.courseId = courseId;
        return this;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public CommentsListBean setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    public String getCourseType() {
        return courseType;
    }

    public CommentsListBean setCourseType(String courseType) {
        this.courseType = courseType;
        // Keeps hasVideo in step with the type. setCourseType("1") makes both isHasVideo and
        // isVideo true, and setCourseType(null) makes both false.
        this.hasVideo = FLAG_ZAN.equals(courseType);
        return this;
    }


    public String getEvaluatedFlag() {
        return evaluatedFlag;
    }

    public CommentsListBean setEvaluatedFlag(String evaluatedFlag) {
        this.evaluatedFlag = evaluatedFlag;
        return this;
    }

    /**
     * True only for evaluatedFlag "1". With isChoiceCai checking "0", a flag of "-1" (FLAG_NONE)
     * or null makes both false.
     */
    public boolean isChoiceZan() {
        return FLAG_ZAN.equals(evaluatedFlag);
    }

    public boolean isChoiceCai() {
        return FLAG_CAI.equals(evaluatedFlag);
    }
}
