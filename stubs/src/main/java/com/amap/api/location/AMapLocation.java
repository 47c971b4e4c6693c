/*
 * Stand-in for the AMap location SDK: one location fix. The AMap service can't be had; fixes come from
 * the system's location providers, without address names (u() province, v() city, w() district,
 * A() street and n() address stay empty unless set).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }

    public void setAddress(String province, String city, String district, String street, String address) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = address;
    }

    /** 省 */
    public String u() {
        return province;
    }

    /** 市 */
    public String v() {
        return city;
    }

    /** 区 */
    public String w() {
        return district;
    }

    /** 街道 */
    public String A() {
        return street;
    }

    /** 地址 */
    public String n() {
        return address;
    }
}
