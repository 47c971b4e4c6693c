package com.mivaro.mobile.study.exam.bean;

/**
 * 成绩信息bean
 */
public class ExamResultBean {

}
