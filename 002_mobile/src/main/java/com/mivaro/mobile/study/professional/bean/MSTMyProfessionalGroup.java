package com.mivaro.mobile.study.professional.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个在学专业：当前等级与它的课件、考试。
 */
public class MSTMyProfessionalGroup implements Serializable {
    private String professionalId;
    private String professionalName;
    private String levelId;
    private String levelName;
    private String imageUrl;
    private String progress;
    private List<MSTProfessionalItemGroupBean> itemGroupList;

    public String getProfessionalId() {
        return professionalId;
    }

    public void setProfessionalId(String professionalId) {
        this.professionalId = professionalId;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public String getLeveld() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public List<MSTProfessionalItemGroupBean> getItemGroupList() {
        return itemGroupList;
    }

    public void setItemGroupList(List<MSTProfessionalItemGroupBean> itemGroupList) {
        this.itemGroupList = itemGroupList;
    }
}
