package com.mivaro.service.ebuy.service.location.localization;

import java.io.Serializable;

/**
 * 定位点附近的一家门店与其距离（米）。
 */
public class StoreAndDistance implements Serializable {
    public String storeCode;
    public String storeName;
    public double distance;

    public StoreAndDistance(String storeCode, String storeName, double distance) {
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.distance = distance;
    }
}
