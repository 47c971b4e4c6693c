package com.mivaro.mobile.study.personal.model;

import java.io.Serializable;

/**
 * 提交的个人资料；professionals 是选中专业的 id，以逗号分隔。
 */
public class MemberInfoRequest implements Serializable {
    private String userName;
    private String gender;
    private String birthday;
    private String education;
    private String obtainAge;
    private String professionals;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getObtainAge() {
        return obtainAge;
    }

    public void setObtainAge(String obtainAge) {
        this.obtainAge = obtainAge;
    }

    public String getProfessionals() {
        return professionals;
    }

    public void setProfessionals(String professionals) {
        this.professionals = professionals;
    }
}
