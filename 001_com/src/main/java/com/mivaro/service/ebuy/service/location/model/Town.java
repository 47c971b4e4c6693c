package com.mivaro.service.ebuy.service.location.model;

import org.json.JSONObject;

/**
 * 镇（街道）：所属的区县。JSON 中为 townName、b2cCode、pdCode。
 */
public class Town extends Area {
    private District district;

    public Town(District district, JSONObject json, long updateTime) {
        super(json.optString("townName"), json.optString("b2cCode"), json.optString("pdCode"), updateTime);
        this.district = district;
    }

    public District getDistrict() {
        return district;
    }
}
