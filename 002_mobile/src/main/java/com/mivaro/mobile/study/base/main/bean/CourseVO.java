/*
 * Holds the display data of one course, and every value is a String, including the learner, like
 * and reply counts and the creation date, so any arithmetic, sorting or date handling must parse
 * these values first. Each field has a getter and setter pair that stores and returns the value
 * unchanged.
 */
package com.mivaro.mobile.study.base.main.bean;

public class CourseVO  {
	/** 课程ID */
	private String courseId;
	/** 课程标题 */
	private String courseName;
	/** 课程图标 */
	private String imageUrl;
	/** 学习人数 */
	private String learnedPerson;
	/** 点赞数据 */
	private String praiseNum;
	/** 回复数据 */
	private String commentsNum;
	/** 创建时间 */
	private String createDate;
	/** 课程类型 */
	private String courseType;
	/** 学习标志 */
	private String learnFlag;
	/**
	 * None of the accessors validate or convert anything; a field stays null until its setter is
	 * called, and an empty or malformed count is passed through as is.
	 */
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
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	public String getCommentsNum() {
		return commentsNum;
	}
	public void setCommentsNum(String commentsNum) {
		this.commentsNum = commentsNum;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getCourseType() {
		return courseType;
	}
	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}
	public String getLearnFlag() {
		return learnFlag;
	}
	public void setLearnFlag(String learnFlag) {
		this.learnFlag = learnFlag;
	}
}
