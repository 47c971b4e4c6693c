package com.mivaro.service.ebuy.service.location.localization;

import java.io.Serializable;

/**
 * 一次定位的结果：经纬度、省市区街道名，以及城市在平台上的编码（B2C 的 cityId、PD 的 cityCodePd）与名称。
 */
public class EBuyLocation implements Serializable {
    public double latitude;
    public double longitude;
    public String province;
    public String cityName;
    public String district;
    public String street;
    public String cityId;
    public String cityCodePd;
    public String snCityName;
}
