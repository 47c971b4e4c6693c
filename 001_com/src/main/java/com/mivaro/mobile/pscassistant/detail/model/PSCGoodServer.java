/*
 * Holds a response with a return code, a total price, a freight fare and nested shipping-time
 * details. Unlike the String-based beans nearby, allPrice and freightFare are doubles, so an unset
 * value reads as 0.0 rather than null, while prescriptionInfo stays null until set.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import com.meituan.robust.ChangeQuickRedirect;

public class PSCGoodServer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String returnCode;//"000000"
    /**
     * As a double, sums can show binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so format the value before display.
     */
    private double allPrice;//2028.0
    private double freightFare;//0.0
    private PrescriptionInfoBean prescriptionInfo;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }

    public double getFreightFare() {
        return freightFare;
    }

    public void setFreightFare(double freightFare) {
        this.freightFare = freightFare;
    }

    public PrescriptionInfoBean getPrescriptionInfo() {
        return prescriptionInfo;
    }

    public void setPrescriptionInfo(PrescriptionInfoBean prescriptionInfo) {
        this.prescriptionInfo = prescriptionInfo;
    }

    /**
     * A nested static class, so it can be built without a PSCGoodServer. shipOffSet is kept as a
     * String even though its comment describes a number, so callers must parse it.
     */
    public static class PrescriptionInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String shipOffSet;//"商品明真实天数,数字类型"
        private String shipOffSetText;//"商品明天可",
        private String sendCityName;//"hangzhou",

        public String getShipOffSet() {
            return shipOffSet;
        }

        public void setShipOffSet(String shipOffSet) {
            this.shipOffSet = shipOffSet;
        }

        public String getShipOffSetText() {
            return shipOffSetText;
        }

        public void setShipOffSetText(String shipOffSetText) {
            this.shipOffSetText = shipOffSetText;
        }

        public String getSendCityName() {
            return sendCityName;
        }

        public void setSendCityName(String sendCityName) {
            this.sendCityName = sendCityName;
        }
    }
}
