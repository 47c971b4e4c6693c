/*
 * One installation date paired with the time strings offered on it; MSTDeliveryTimeBean holds a
 * list of these.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import java.util.List;

public class MSTInstallInfoBean {
    private String installationDate;
    /**
     * Times are plain strings kept in the order given; nothing here parses or sorts them.
     */
    private List<String> installationTimeList;

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public List<String> getInstallationTimeList() {
        return installationTimeList;
    }

    public void setInstallationTimeList(List<String> installationTimeList) {
        this.installationTimeList = installationTimeList;
    }
}
