/*
 * Models a response with sharing and sales statistics: totals held as Strings, plus a list of
 * per-channel order summaries. The response wraps one data object, and that object holds the list.
 * Unlike RecommendResp, none of these classes is Parcelable or Serializable, so they cannot be put
 * into a Bundle as they stand.
 */
package com.mivaro.mobile.pscassistant.home.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * The outer response; data stays null until it is set.
 */
public class SpreadDataResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every figure here is a String, so a caller must parse it before comparing or summing; a null
     * value simply means it was never set.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String shareTimes;
        private String clickedTimes;
        private String saleAmount;
        private String payCount;
        /**
         * May be null or empty, and nothing here keeps its per-channel figures consistent with the
         * totals above.
         */
        private List<SimpleOrderListBean> simpleOrderList;

        public String getShareTimes() {
            return shareTimes;
        }

        public void setShareTimes(String shareTimes) {
            this.shareTimes = shareTimes;
        }

        public String getClickedTimes() {
            return clickedTimes;
        }

        public void setClickedTimes(String clickedTimes) {
            this.clickedTimes = clickedTimes;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }

        public List<SimpleOrderListBean> getSimpleOrderList() {
            return simpleOrderList;
        }

        public void setSimpleOrderList(List<SimpleOrderListBean> simpleOrderList) {
            this.simpleOrderList = simpleOrderList;
        }

        /**
         * One order summary for a single channel, held as both a channel value and a display name.
         */
        public static class SimpleOrderListBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String orderChannel;
            private String orderChannelName;
            private String orderAmount;
            /**
             * This field has the same name as the total in DataBean, but it belongs to a single
             * channel.
             */
            private String payCount;

            public String getOrderChannel() {
                return orderChannel;
            }

            public void setOrderChannel(String orderChannel) {
                this.orderChannel = orderChannel;
            }

            public String getOrderChannelName() {
                return orderChannelName;
            }

            public void setOrderChannelName(String orderChannelName) {
                this.orderChannelName = orderChannelName;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getPayCount() {
                return payCount;
            }

            public void setPayCount(String payCount) {
                this.payCount = payCount;
            }
        }
    }
}
