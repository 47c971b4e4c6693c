package com.mivaro.service.ebuy.service.location.model;

import java.io.Serializable;

/**
 * 一级行政区划（省、市、区、镇）：名称、B2C 编码、PD 编码与取得的时间。
 */
public class Area implements Serializable {
    protected String name;
    protected String b2cCode;
    protected String pdCode;
    protected long updateTime;

    public Area() {
    }

    public Area(String name, String b2cCode, String pdCode, long updateTime) {
        this.name = name;
        this.b2cCode = b2cCode;
        this.pdCode = pdCode;
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public String getB2cCode() {
        return b2cCode;
    }

    public String getPdCode() {
        return pdCode;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
