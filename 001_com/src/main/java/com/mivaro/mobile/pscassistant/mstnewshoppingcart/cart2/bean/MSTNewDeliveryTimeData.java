/*
 * Wraps the list of delivery-time entries under the key shipTimes; the getter returns the list
 * reference last set, or null if none was set.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDeliveryTimeBean;

import java.util.List;

/**
 * 打包必达返回数据实体bean
 */
public class MSTNewDeliveryTimeData {
    private List<MSTDeliveryTimeBean> shipTimes;

    public List<MSTDeliveryTimeBean> getShipTimes() {
        return shipTimes;
    }

    public void setShipTimes(List<MSTDeliveryTimeBean> shipTimes) {
        this.shipTimes = shipTimes;
    }
}
