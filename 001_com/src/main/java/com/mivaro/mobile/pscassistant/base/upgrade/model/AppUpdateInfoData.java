/*
 * Serializable holder for upgrade data with fourteen String fields, each read and written through
 * a plain getter and setter, and a toString that prints all of them. No setter checks or converts
 * its value, so version numbers, counts and flags stay as text and any parsing falls to callers.
 * The class declares no serialVersionUID, so the JVM derives one from the class shape, and adding
 * or removing a field changes it, making older serialized instances unreadable.
 */
package com.mivaro.mobile.pscassistant.base.upgrade.model;

import java.io.Serializable;

/**
 * 应用升级Model
 */
public class AppUpdateInfoData implements Serializable{

    /**
     * 平台编号
     */
    private String packid;

    /**
     * 当前版本号
     */
    private String packversion;

    /**
     * 最新版本号
     */
    private String packnversion;

    /**
     * 平台业务类型
     */
    private String packtype;

    /**
     * 文件下载地址
     */
    private String resourceaddrall;

    /**
     * 升级详情
     */
    private String remark;

    /**
     * quantitynum, downnum, plist, switchtype and times carry no doc comment; like the documented
     * fields they are stored exactly as set, and a never-set field stays null.
     */
    private String quantitynum;

    private String downnum;

    private String plist;

    /**
     * 最新强制升级版本
     */
    private String upgradeversion;

    /**
     * 升级情况
     */
    private String status;

    private String switchtype;

    /**
     * 升级sign
     */
    private String sign;

    private String times;

    /**
     * Every accessor is a bare field read or write; null is accepted and returned unchanged.
     */
    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPackid() {
        return packid;
    }

    public void setPackid(String packid) {
        this.packid = packid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpgradeversion() {
        return upgradeversion;
    }

    public void setUpgradeversion(String upgradeversion) {
        this.upgradeversion = upgradeversion;
    }

    public String getPlist() {
        return plist;
    }

    public void setPlist(String plist) {
        this.plist = plist;
    }

    public String getQuantitynum() {
        return quantitynum;
    }

    public void setQuantitynum(String quantitynum) {
        this.quantitynum = quantitynum;
    }

    public String getResourceaddrall() {
        return resourceaddrall;
    }

    public void setResourceaddrall(String resourceaddrall) {
        this.resourceaddrall = resourceaddrall;
    }

    public String getPacktype() {
        return packtype;
    }

    public void setPacktype(String packtype) {
        this.packtype = packtype;
    }

    public String getPacknversion() {
        return packnversion;
    }

    public void setPacknversion(String packnversion) {
        this.packnversion = packnversion;
    }

    public String getPackversion() {
        return packversion;
    }

    public void setPackversion(String packversion) {
        this.packversion = packversion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownnum() {
        return downnum;
    }

    public void setDownnum(String downnum) {
        this.downnum = downnum;
    }

    public String getSwitchtype() {
        return switchtype;
    }

    public void setSwitchtype(String switchtype) {
        this.switchtype = switchtype;
    }

    /**
     * Lists all fourteen fields in declaration order as name='value'; string concatenation turns a
     * null field into the text null, e.g. packid='null', so unset fields never make this throw.
     */
    @Override
    public String toString() {
        return "AppUpdateInfoData{" +
                "packid='" + packid + '\'' +
                ", packversion='" + packversion + '\'' +
                ", packnversion='" + packnversion + '\'' +
                ", packtype='" + packtype + '\'' +
                ", resourceaddrall='" + resourceaddrall + '\'' +
                ", remark='" + remark + '\'' +
                ", quantitynum='" + quantitynum + '\'' +
                ", downnum='" + downnum + '\'' +
                ", plist='" + plist + '\'' +
                ", upgradeversion='" + upgradeversion + '\'' +
                ", status='" + status + '\'' +
                ", switchtype='" + switchtype + '\'' +
                ", sign='" + sign + '\'' +
                ", times='" + times + '\'' +
                '}';
    }
}
