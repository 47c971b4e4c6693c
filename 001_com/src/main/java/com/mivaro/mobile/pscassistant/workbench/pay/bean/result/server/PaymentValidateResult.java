package com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付校验（提交支付信息）的返回：支付后的订单
 */
public class PaymentValidateResult extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String orderCode;
        private String orderAmount;
        private String payAmount;
        private String discountAmount;
        private String pettyAmount;
        private String payTime;
        private String cashierName;
        private String cashierTelephone;
        private String leftB2BPayTipV2;
        private List<String> leftB2BLockTimeList;
        private OrderDelivery orderDelivery;
        private List<OrderItemBean> orderItem;
        private List<PayInfoBean> payInfo;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getPettyAmount() {
            return pettyAmount;
        }

        public void setPettyAmount(String pettyAmount) {
            this.pettyAmount = pettyAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCashierName() {
            return cashierName;
        }

        public void setCashierName(String cashierName) {
            this.cashierName = cashierName;
        }

        public String getCashierTelephone() {
            return cashierTelephone;
        }

        public void setCashierTelephone(String cashierTelephone) {
            this.cashierTelephone = cashierTelephone;
        }

        public String getLeftB2BPayTipV2() {
            return leftB2BPayTipV2;
        }

        public void setLeftB2BPayTipV2(String leftB2BPayTipV2) {
            this.leftB2BPayTipV2 = leftB2BPayTipV2;
        }

        public List<String> getLeftB2BLockTimeList() {
            return leftB2BLockTimeList;
        }

        public void setLeftB2BLockTimeList(List<String> leftB2BLockTimeList) {
            this.leftB2BLockTimeList = leftB2BLockTimeList;
        }

        public OrderDelivery getOrderDelivery() {
            return orderDelivery;
        }

        public void setOrderDelivery(OrderDelivery orderDelivery) {
            this.orderDelivery = orderDelivery;
        }

        public List<OrderItemBean> getOrderItem() {
            return orderItem;
        }

        public void setOrderItem(List<OrderItemBean> orderItem) {
            this.orderItem = orderItem;
        }

        public List<PayInfoBean> getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(List<PayInfoBean> payInfo) {
            this.payInfo = payInfo;
        }

        public static class OrderDelivery implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String receiverName;
            private String receiverPhone;
            private String provinceName;
            private String cityName;
            private String districtName;
            private String townName;
            private String buyerAddress;

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getTownName() {
                return townName;
            }

            public void setTownName(String townName) {
                this.townName = townName;
            }

            public String getBuyerAddress() {
                return buyerAddress;
            }

            public void setBuyerAddress(String buyerAddress) {
                this.buyerAddress = buyerAddress;
            }
        }

        public static class OrderItemBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String cmmdtyName;
            private String arrivalTime;

            public String getCmmdtyName() {
                return cmmdtyName;
            }

            public void setCmmdtyName(String cmmdtyName) {
                this.cmmdtyName = cmmdtyName;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }
        }

        public static class PayInfoBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String payType;
            private String payAmount;

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }
        }
    }
}
