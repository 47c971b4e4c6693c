/*
 * Gson model of an inventory check reply: BaseRespBean plus an int fromWhere and a data object.
 * The data object carries a failure code and message, a checkStock value, a reliable quantity with
 * its instruction text, and a factorySend value. Every data field is a String, so any numeric
 * quantity is parsed by whoever reads it.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class CheckInventoryResp extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive int, so when the reply omits fromWhere it reads as 0, not null; a missing key and
     * an explicit 0 look the same.
     */
    @SerializedName("fromWhere")
    private int fromWhere;
    @SerializedName("data")
    private DataBean data;

    public int getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so Gson can create it without an outer instance; a missing data key leaves
     * getData() returning null.
     */
    public static class DataBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("failCode")
        private String failCode;
        /**
         * The JSON key is spelled failMag, and the annotation has to keep that exact spelling for
         * the message to be read.
         */
        @SerializedName("failMag")
        private String failMag;
        @SerializedName("checkStock")
        private String checkStock;
        @SerializedName("reliableQuantity")
        private String reliableQuantity;
        @SerializedName("factorySend")
        private String factorySend;
        @SerializedName("reliableQuantityInstruction")
        private String reliableQuantityInstruction;

        public String getReliableQuantityInstruction() {
            return reliableQuantityInstruction;
        }

        public void setReliableQuantityInstruction(String reliableQuantityInstruction) {
            this.reliableQuantityInstruction = reliableQuantityInstruction;
        }

        public String getFailCode() {
            return failCode;
        }

        public void setFailCode(String failCode) {
            this.failCode = failCode;
        }

        public String getFailMag() {
            return failMag;
        }

        public void setFailMag(String failMag) {
            this.failMag = failMag;
        }

        public String getCheckStock() {
            return checkStock;
        }

        public void setCheckStock(String checkStock) {
            this.checkStock = checkStock;
        }

        public String getReliableQuantity() {
            return reliableQuantity;
        }

        public void setReliableQuantity(String reliableQuantity) {
            this.reliableQuantity = reliableQuantity;
        }

        public String getFactorySend() {
            return factorySend;
        }

        public void setFactorySend(String factorySend) {
            this.factorySend = factorySend;
        }

    }
}
