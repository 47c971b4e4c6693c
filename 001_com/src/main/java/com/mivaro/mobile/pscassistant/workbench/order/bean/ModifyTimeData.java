/*
 * Response for changing delivery or installation times: the inherited response fields plus one
 * DataBean for an order item. DataBean carries the item's number, name and image, the current and
 * earliest possible delivery and install times, a pickup date and several "1"/"0" flags, all as
 * strings with plain getters and setters.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class ModifyTimeData extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set by setData or by deserialization, so callers must null-check before reading
     * the item.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an outer ModifyTimeData instance.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String deliveryTime;//配送时间
        private String omsOrderItemNo;//orderproductlist.omsOrderItemNo
        private String commdtyName;//商品名称
        private String imgUrl;
        /**
         * This class does not substitute the current time when the value is empty; that falls to
         * the caller.
         */
        private String earliestDeliveryTime;//最早可配送时间，为空取现在时间
        private String earliestInstallTime;//最早可安装时间，为空取现在时间
        private String installTime;//安装时间
        private String suningInstallFlag;//安装标记 1:是,0:否// 0的时候，样例默认不安装
        private String pickDate;//取件日
        /**
         * Like the other flags this is raw text, so a null flag matches neither "1" nor "0" and
         * callers must decide what it means.
         */
        private String deliveryAioFlag;// 配送安装一体化标记 0-不一体化 1-一体化

        public String getDeliveryAioFlag() {
            return deliveryAioFlag;
        }

        public void setDeliveryAioFlag(String deliveryAioFlag) {
            this.deliveryAioFlag = deliveryAioFlag;
        }

        public String getOmsOrderItemNo() {
            return omsOrderItemNo;
        }

        public void setOmsOrderItemNo(String omsOrderItemNo) {
            this.omsOrderItemNo = omsOrderItemNo;
        }

        /**
         * Declared among the methods but an ordinary instance field with its own getter and setter
         * below, like the fields above.
         */
        private String deliveryTimeUpdateFlag;// 改送标记 1-是，0-否

        public String getCommdtyName() {
            return commdtyName;
        }

        public void setCommdtyName(String commdtyName) {
            this.commdtyName = commdtyName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getInstallTime() {
            return installTime;
        }

        public void setInstallTime(String installTime) {
            this.installTime = installTime;
        }

        public String getEarliestDeliveryTime() {
            return earliestDeliveryTime;
        }

        public void setEarliestDeliveryTime(String earliestDeliveryTime) {
            this.earliestDeliveryTime = earliestDeliveryTime;
        }

        public String getEarliestInstallTime() {
            return earliestInstallTime;
        }

        public void setEarliestInstallTime(String earliestInstallTime) {
            this.earliestInstallTime = earliestInstallTime;
        }

        public String getSuningInstallFlag() {
            return suningInstallFlag;
        }

        public void setSuningInstallFlag(String suningInstallFlag) {
            this.suningInstallFlag = suningInstallFlag;
        }

        public String getPickDate() {
            return pickDate;
        }

        public void setPickDate(String pickDate) {
            this.pickDate = pickDate;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getDeliveryTimeUpdateFlag() {
            return deliveryTimeUpdateFlag;
        }

        public void setDeliveryTimeUpdateFlag(String deliveryTimeUpdateFlag) {
            this.deliveryTimeUpdateFlag = deliveryTimeUpdateFlag;
        }
    }
}
