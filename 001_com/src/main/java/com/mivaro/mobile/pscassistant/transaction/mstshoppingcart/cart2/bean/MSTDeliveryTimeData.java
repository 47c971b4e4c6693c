/*
 * Holds a list of MSTDeliveryTimeBean entries in the shipTimes field, null until set.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import java.util.List;

public class MSTDeliveryTimeData {

    private List<MSTDeliveryTimeBean> shipTimes;

    public List<MSTDeliveryTimeBean> getShipTimes() {
        return shipTimes;
    }

    public void setShipTimes(List<MSTDeliveryTimeBean> shipTimes) {
        this.shipTimes = shipTimes;
    }
}
