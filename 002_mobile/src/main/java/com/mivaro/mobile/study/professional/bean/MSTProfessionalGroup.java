/*
 * Holds one level of a professional track as plain strings plus a nested list of item groups. Each
 * of those groups holds its own item list, giving a level, item group, item hierarchy. The class
 * only stores and returns values and does no validation, so any field may be null.
 */
package com.mivaro.mobile.study.professional.bean;

import java.util.List;

public class MSTProfessionalGroup {
    private String levelId;
    private String levelName;
    /**
     * Order, progress and current level are kept as strings, so callers must parse them before
     * comparing or computing with them.
     */
    private String levelOrder;
    private String levelDesc;
    private String certificateImgUrl;
    private String progress;
    private String currentLevel;
    /**
     * The getter returns this exact list object, so changes made through it affect this group.
     */
    private List<MSTProfessionalItemGroupBean> itemGroupList;

    public List<MSTProfessionalItemGroupBean> getItemGroupList() {
        return itemGroupList;
    }

    public void setItemGroupList(List<MSTProfessionalItemGroupBean> itemGroupList) {
        this.itemGroupList = itemGroupList;
    }

    public String getLevelId() {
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

    public String getLevelOrder() {
        return levelOrder;
    }

    public void setLevelOrder(String levelOrder) {
        this.levelOrder = levelOrder;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public String getCertificateImgUrl() {
        return certificateImgUrl;
    }

    public void setCertificateImgUrl(String certificateImgUrl) {
        this.certificateImgUrl = certificateImgUrl;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }
}
