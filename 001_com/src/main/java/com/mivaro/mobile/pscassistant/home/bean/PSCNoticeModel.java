/*
 * Carries one notice entry for display and event reporting: its title, target link, image link and
 * reporting name, plus the ordering and template numbers that place it, all in mutable fields with
 * plain getters and setters.
 */
package com.mivaro.mobile.pscassistant.home.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class PSCNoticeModel {
    /**
     * Static Robust hook field, shared across instances and not part of a notice's data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 资讯标题
     */
    private String noticeName;

    /**
     * 资讯跳转链接
     */
    private String appUrl;

    /**
     * 图片链接地址
     */
    private String imgUrl;

    /**
     * 事件上报使用的名字
     */
    private String buryingPoint;

    /**
     * 第一层资讯的ID
     */
    private String firstID = "0";

    /**
     * Has no initializer, so unlike firstID it reads as null until set.
     */
    private String firstUrl;

    /**
     * 第一层资讯的顺序
     */
    private int sequence;
    /**
     * 模板名称
     */
    private String elementName;
    /**
     * 模板序号
     */
    private int modelFullId;
    /**
     * 资讯控件顺序
     */
    private int firstSequence;


    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBuryingPoint() {
        return buryingPoint;
    }

    public void setBuryingPoint(String buryingPoint) {
        this.buryingPoint = buryingPoint;
    }

    /**
     * Returns "0" on a fresh instance because of the field initializer, but setFirstID can replace
     * it with null or any other string.
     */
    public String getFirstID() {
        return firstID;
    }

    public void setFirstID(String firstID) {
        this.firstID = firstID;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    public void setFirstUrl(String firstUrl) {
        this.firstUrl = firstUrl;
    }

    /**
     * sequence, modelFullId and firstSequence are ints, so each reads as 0 until set.
     */
    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public int getModelFullId() {
        return modelFullId;
    }

    public void setModelFullId(int modelFullId) {
        this.modelFullId = modelFullId;
    }

    public int getFirstSequence() {
        return firstSequence;
    }

    public void setFirstSequence(int firstSequence) {
        this.firstSequence = firstSequence;
    }
}
