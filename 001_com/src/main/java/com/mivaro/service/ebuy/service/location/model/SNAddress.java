package com.mivaro.service.ebuy.service.location.model;

import java.io.Serializable;

/**
 * 按城市名查到的地址：省名与城市的名称、B2C 编码、PD 编码。
 */
public class SNAddress implements Serializable {
    private String provinceName;
    private String cityName;
    private String cityB2CCode;
    private String cityPDCode;

    public SNAddress(String provinceName, String cityName, String cityB2CCode, String cityPDCode) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityB2CCode = cityB2CCode;
        this.cityPDCode = cityPDCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityB2CCode() {
        return cityB2CCode;
    }

    public String getCityPDCode() {
        return cityPDCode;
    }
}
