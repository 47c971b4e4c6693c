/*
 * Read-only holder for an exam paper's details and the user's result, such as scores, time limit,
 * pass state, level and certificate image. Every scalar value, numbers included, is kept as a
 * String, and the class has no setters, so its fields are filled by something other than its own
 * methods.
 */
package com.mivaro.mobile.study.exam.bean;

import java.util.List;

public class ExamData {
    private String paperName;
    private String problemNum;
    private String totalScore;
    private String passScore;
    private String examMinuteNum;
    private List<ExamlRecord> examRecordList;
    private String passStatus;
    private String levelId;
    private String levelName;
    private String certificateImgUrl;
    private String professionId;
    private String examStatus;
    private String passNumber;

    public String getPassStatus() {
        return passStatus;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getCertificateImgUrl() {
        return certificateImgUrl;
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getProblemNum() {
        return problemNum;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getPassScore() {
        return passScore;
    }

    public String getExamMinuteNum() {
        return examMinuteNum;
    }

    public String getExamStatus() {
        return examStatus;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<ExamlRecord> getExamRecordList() {
        return examRecordList;
    }

    public String getPassNumber() {
        return passNumber;
    }
}
