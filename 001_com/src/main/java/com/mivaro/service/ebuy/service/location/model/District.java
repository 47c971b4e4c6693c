package com.mivaro.service.ebuy.service.location.model;

import org.json.JSONObject;

/**
 * 区县：所属的市与区县编码（含物流编码 lesCode）。JSON 中为 distName、b2cCode、pdCode、lesCode。
 */
public class District extends Area {
    private City city;
    private String lesCode;

    public District(City city, String name, String b2cCode, String pdCode, String lesCode, long updateTime) {
        super(name, b2cCode, pdCode, updateTime);
        this.city = city;
        this.lesCode = lesCode;
    }

    public District(City city, JSONObject json, long updateTime) {
        this(city, json.optString("distName"), json.optString("b2cCode"), json.optString("pdCode"), json.optString("lesCode"),
                updateTime);
    }

    public City getCity() {
        return city;
    }

    public String getLesCode() {
        return lesCode;
    }
}
