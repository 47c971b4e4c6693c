package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.ProductProperty;
import java.util.List;

/**
 * 订单列表（整个返回对象，含 code、msg 与 data）
 */
public class OrderListBean extends BaseRespBean {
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

        /**
         * 总页数
         */
        private String totalPageCount;
        private List<DataListBean> dataList;

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(String totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 订单号
             */
            private String orderCode;
            private String orderState;
            private String orderStateDesc;
            private String auditStateDesc;
            /**
             * 是否微店订单
             */
            private boolean wd;
            private String buyerName;
            private String buyerPhone;
            /**
             * 导购
             */
            private String userName;
            private String userCode;
            private String cancelOrderBtn;
            private String tradeBtn;
            private String singleCmmdtyName;
            private String cmmdtyCount;
            private List<ProductProperty> singleCmmdtyProperty;
            private List<String> imageUrl;
            private String orderAmount;
            private String payAmount;
            private String orderTime;
            private String orderChannel;
            /**
             * 是否列表最后一条
             */
            private boolean last;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderState() {
                return orderState;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public String getOrderStateDesc() {
                return orderStateDesc;
            }

            public void setOrderStateDesc(String orderStateDesc) {
                this.orderStateDesc = orderStateDesc;
            }

            public String getAuditStateDesc() {
                return auditStateDesc;
            }

            public void setAuditStateDesc(String auditStateDesc) {
                this.auditStateDesc = auditStateDesc;
            }

            public boolean isWd() {
                return wd;
            }

            public void setWd(boolean wd) {
                this.wd = wd;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getBuyerPhone() {
                return buyerPhone;
            }

            public void setBuyerPhone(String buyerPhone) {
                this.buyerPhone = buyerPhone;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserCode() {
                return userCode;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public String getCancelOrderBtn() {
                return cancelOrderBtn;
            }

            public void setCancelOrderBtn(String cancelOrderBtn) {
                this.cancelOrderBtn = cancelOrderBtn;
            }

            public String getTradeBtn() {
                return tradeBtn;
            }

            public void setTradeBtn(String tradeBtn) {
                this.tradeBtn = tradeBtn;
            }

            public String getSingleCmmdtyName() {
                return singleCmmdtyName;
            }

            public void setSingleCmmdtyName(String singleCmmdtyName) {
                this.singleCmmdtyName = singleCmmdtyName;
            }

            public String getCmmdtyCount() {
                return cmmdtyCount;
            }

            public void setCmmdtyCount(String cmmdtyCount) {
                this.cmmdtyCount = cmmdtyCount;
            }

            public List<ProductProperty> getSingleCmmdtyProperty() {
                return singleCmmdtyProperty;
            }

            public void setSingleCmmdtyProperty(List<ProductProperty> singleCmmdtyProperty) {
                this.singleCmmdtyProperty = singleCmmdtyProperty;
            }

            public List<String> getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(List<String> imageUrl) {
                this.imageUrl = imageUrl;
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

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getOrderChannel() {
                return orderChannel;
            }

            public void setOrderChannel(String orderChannel) {
                this.orderChannel = orderChannel;
            }

            public boolean isLast() {
                return last;
            }

            public void setLast(boolean last) {
                this.last = last;
            }

        }

    }

}
