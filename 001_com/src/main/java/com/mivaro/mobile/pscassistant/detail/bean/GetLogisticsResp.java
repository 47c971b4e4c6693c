/*
 * Gson model of a logistics reply. It adds to BaseRespBean a data object with the
 * judgeShowLogistics value, delivery text and the shipment city name, all held as strings.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class GetLogisticsResp extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so Gson can instantiate it directly, without an outer GetLogisticsResp
     * instance.
     */
    public static class DataBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A string, not a boolean, so any show or hide decision has to compare its text; a key
         * missing from the reply leaves it null, and that null needs handling before any
         * comparison.
         */
        @SerializedName("judgeShowLogistics")
        private String judgeShowLogistics;
        @SerializedName("deliveryInfo")
        private String deliveryInfo;
        @SerializedName("shipmentCityName")
        private String shipmentCityName;

        public String getJudgeShowLogistics() {
            return judgeShowLogistics;
        }

        public void setJudgeShowLogistics(String judgeShowLogistics) {
            this.judgeShowLogistics = judgeShowLogistics;
        }

        public String getDeliveryInfo() {
            return deliveryInfo;
        }

        public void setDeliveryInfo(String deliveryInfo) {
            this.deliveryInfo = deliveryInfo;
        }

        public String getShipmentCityName() {
            return shipmentCityName;
        }

        public void setShipmentCityName(String shipmentCityName) {
            this.shipmentCityName = shipmentCityName;
        }
    }
}
