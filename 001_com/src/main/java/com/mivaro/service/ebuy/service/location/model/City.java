package com.mivaro.service.ebuy.service.location.model;

/**
 * 市：所属的省与市的编码。
 */
public class City extends Area {
    private Province province;
    private String mdmCode;

    public City(Province province, String name, String b2cCode, String pdCode, String mdmCode, long updateTime) {
        super(name, b2cCode, pdCode, updateTime);
        this.province = province;
        this.mdmCode = mdmCode;
    }

    public Province getProvince() {
        return province;
    }

    public String getMdmCode() {
        return mdmCode;
    }
}
