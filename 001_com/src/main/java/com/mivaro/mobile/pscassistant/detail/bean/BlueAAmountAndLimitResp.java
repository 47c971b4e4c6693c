/*
 * Response model that Gson fills from a JSON reply. It adds to BaseRespBean a data object with
 * leftBlueAmount, limitPrice and blueAFlag.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class BlueAAmountAndLimitResp extends BaseRespBean {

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
     * Static nested class, so Gson can create it without an outer instance. All three values stay
     * strings, so callers parse the amount and the price before any arithmetic. A key missing from
     * the reply leaves its field null.
     */
    public static class DataBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("leftBlueAmount")
        private String leftBlueAmount;
        @SerializedName("limitPrice")
        private String limitPrice;
        @SerializedName("blueAFlag")
        private String blueAFlag;

        public String getLeftBlueAmount() {
            return leftBlueAmount;
        }

        public void setLeftBlueAmount(String leftBlueAmount) {
            this.leftBlueAmount = leftBlueAmount;
        }

        public String getLimitPrice() {
            return limitPrice;
        }

        public void setLimitPrice(String limitPrice) {
            this.limitPrice = limitPrice;
        }

        public String getBlueAFlag() {
            return blueAFlag;
        }

        public void setBlueAFlag(String blueAFlag) {
            this.blueAFlag = blueAFlag;
        }
    }
}
