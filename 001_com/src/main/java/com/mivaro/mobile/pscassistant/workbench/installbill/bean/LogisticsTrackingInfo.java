package com.mivaro.mobile.pscassistant.workbench.installbill.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import java.util.List;

/**
 * 物流跟踪返回
 */
public class LogisticsTrackingInfo extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String omsOrderItemCode;
        /**
         * 0 可修改配送信息
         */
        private String chgStatus;
        private String receiverName;
        private String receiverPhone;
        private String receiverAddress;
        private String deliveryTime;
        private String deliveryRemark;
        private List<LogisticDetailListBean> logisticDetailList;

        public String getOmsOrderItemCode() {
            return omsOrderItemCode;
        }

        public void setOmsOrderItemCode(String omsOrderItemCode) {
            this.omsOrderItemCode = omsOrderItemCode;
        }

        public String getChgStatus() {
            return chgStatus;
        }

        public void setChgStatus(String chgStatus) {
            this.chgStatus = chgStatus;
        }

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

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getDeliveryRemark() {
            return deliveryRemark;
        }

        public void setDeliveryRemark(String deliveryRemark) {
            this.deliveryRemark = deliveryRemark;
        }

        public List<LogisticDetailListBean> getLogisticDetailList() {
            return logisticDetailList;
        }

        public void setLogisticDetailList(List<LogisticDetailListBean> logisticDetailList) {
            this.logisticDetailList = logisticDetailList;
        }

        public static class LogisticDetailListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String operateTime;
            private String operateState;

            public String getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public String getOperateState() {
                return operateState;
            }

            public void setOperateState(String operateState) {
                this.operateState = operateState;
            }

        }

    }

}
