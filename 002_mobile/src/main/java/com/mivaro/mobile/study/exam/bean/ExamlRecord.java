package com.mivaro.mobile.study.exam.bean;

import java.io.Serializable;

/**
 * 一次考试记录：时间、得分与是否通过（"1" 通过）。
 */
public class ExamlRecord implements Serializable {
    private String examTime;
    private String score;
    private String passStatus;

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPassStatus() {
        return passStatus;
    }

    public void setPassStatus(String passStatus) {
        this.passStatus = passStatus;
    }
}
