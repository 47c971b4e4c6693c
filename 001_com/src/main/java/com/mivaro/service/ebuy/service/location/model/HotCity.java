package com.mivaro.service.ebuy.service.location.model;

import java.io.Serializable;

/**
 * 热门城市：城市与其简称。
 */
public class HotCity implements Serializable {
    private City city;
    private String shortName;

    public HotCity(City city, String shortName) {
        this.city = city;
        this.shortName = shortName;
    }

    public City getCity() {
        return city;
    }

    public String getShortName() {
        return shortName;
    }
}
