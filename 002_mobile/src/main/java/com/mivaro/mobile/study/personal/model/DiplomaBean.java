package com.mivaro.mobile.study.personal.model;

import java.io.Serializable;

/**
 * 考试通过后颁发的证书。
 */
public class DiplomaBean implements Serializable {
    private String levelImgUrl;
    private String remark;

    public String getLevelImgUrl() {
        return levelImgUrl;
    }

    public void setLevelImgUrl(String levelImgUrl) {
        this.levelImgUrl = levelImgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
