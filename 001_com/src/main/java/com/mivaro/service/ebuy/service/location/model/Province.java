package com.mivaro.service.ebuy.service.location.model;

import org.json.JSONObject;

/**
 * 省。JSON 中为 provName、b2cCode、pdCode、mdmCode。
 */
public class Province extends Area {
    private String mdmCode;

    public Province(String name, String b2cCode, String pdCode, String mdmCode, long updateTime) {
        super(name, b2cCode, pdCode, updateTime);
        this.mdmCode = mdmCode;
    }

    public Province(JSONObject json, long updateTime) {
        this(json.optString("provName"), json.optString("b2cCode"), json.optString("pdCode"), json.optString("mdmCode"),
                updateTime);
    }

    public String getMdmCode() {
        return mdmCode;
    }
}
