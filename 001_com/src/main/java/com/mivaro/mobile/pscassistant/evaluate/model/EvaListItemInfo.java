package com.mivaro.mobile.pscassistant.evaluate.model;

import org.json.JSONObject;

/**
 * 一条评价：评价人、时间、星级与内容；安装评价另有 EvaInstallListItemInfo。
 * 点赞状态与点赞数由页面在查询后填入。
 */
public class EvaListItemInfo {
    private String reviewId;
    private String nickName;
    private String publishTime;
    private String content;
    private int qualityStar;
    private EvaInstallListItemInfo evaInstallListItemInfo;
    private boolean userSatisfy;
    private int satisfyNum;
    private boolean dataReady;
    private boolean request;

    public EvaListItemInfo() {
    }

    public EvaListItemInfo(JSONObject json) {
        reviewId = json.optString("commodityReviewId");
        JSONObject user = json.optJSONObject("userInfo");
        nickName = user == null ? "" : user.optString("nickName");
        publishTime = json.optString("publishTime");
        content = json.optString("content");
        qualityStar = json.optInt("qualityStar");
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public int getQualityStar() {
        return qualityStar;
    }

    public EvaInstallListItemInfo getEvaInstallListItemInfo() {
        return evaInstallListItemInfo;
    }

    public void setEvaInstallListItemInfo(EvaInstallListItemInfo evaInstallListItemInfo) {
        this.evaInstallListItemInfo = evaInstallListItemInfo;
    }

    public boolean isUserSatisfy() {
        return userSatisfy;
    }

    public void setisUserSatisfy(boolean userSatisfy) {
        this.userSatisfy = userSatisfy;
    }

    public int getSatisfyNum() {
        return satisfyNum;
    }

    public void setSatisfyNum(int satisfyNum) {
        this.satisfyNum = satisfyNum;
    }

    public void setisDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    public void setIsrequest(boolean request) {
        this.request = request;
    }
}
