package com.mivaro.mobile.study.professional.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专业详情：介绍与各等级。
 */
public class MSTProfessionalData implements Serializable {
    private String professionName;
    private String professionDesc;
    private String bannerImageUrl;
    private String signUpStatus;
    private List<MSTProfessionalGroup> levelList;

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getProfessionDesc() {
        return professionDesc;
    }

    public void setProfessionDesc(String professionDesc) {
        this.professionDesc = professionDesc;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getSignUpStatus() {
        return signUpStatus;
    }

    public void setSignUpStatus(String signUpStatus) {
        this.signUpStatus = signUpStatus;
    }

    public List<MSTProfessionalGroup> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<MSTProfessionalGroup> levelList) {
        this.levelList = levelList;
    }
}
