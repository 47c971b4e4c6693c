package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import java.util.List;

/**
 * 延保购买记录
 */
public class PurchaseHistoryBean extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<SunpackageRecordVO> data;

    public List<SunpackageRecordVO> getData() {
        return data;
    }

    public void setData(List<SunpackageRecordVO> data) {
        this.data = data;
    }

    public static class SunpackageRecordVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 延保订单号
         */
        private String orderCode;
        private String orderItemCode;
        private String orderTime;
        private String payAmount;
        private List<SunpackageItemRecordVO> itemList;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderItemCode() {
            return orderItemCode;
        }

        public void setOrderItemCode(String orderItemCode) {
            this.orderItemCode = orderItemCode;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public List<SunpackageItemRecordVO> getItemList() {
            return itemList;
        }

        public void setItemList(List<SunpackageItemRecordVO> itemList) {
            this.itemList = itemList;
        }

        public static class SunpackageItemRecordVO {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String cmmdtyName;
            private String imei;
            private String orderItemStateText;
            private String quantity;
            private String sellPrice;
            private String sunpackageImg;

            public String getCmmdtyName() {
                return cmmdtyName;
            }

            public void setCmmdtyName(String cmmdtyName) {
                this.cmmdtyName = cmmdtyName;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getOrderItemStateText() {
                return orderItemStateText;
            }

            public void setOrderItemStateText(String orderItemStateText) {
                this.orderItemStateText = orderItemStateText;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public String getSunpackageImg() {
                return sunpackageImg;
            }

            public void setSunpackageImg(String sunpackageImg) {
                this.sunpackageImg = sunpackageImg;
            }

        }

    }

}
