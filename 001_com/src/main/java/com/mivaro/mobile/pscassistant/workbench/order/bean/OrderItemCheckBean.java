/*
 * Response listing, for each order item, its b2bOrderItemNo, its omsOrderItemNo and a status code,
 * with the list and its entries as plain holders with getters and setters.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

public class OrderItemCheckBean extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response carries no list, so check before iterating; an empty list means no
     * items came back.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry per order item; it carries no logic beyond its accessors.
     */
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String b2bOrderItemNo;
        private String omsOrderItemNo;//orderproductlist.omsOrderItemNo
        private String chgStatus;// 状态 00-初始 01-可改签 02-不可改签

        public String getB2bOrderItemNo() {
            return b2bOrderItemNo;
        }

        public void setB2bOrderItemNo(String b2bOrderItemNo) {
            this.b2bOrderItemNo = b2bOrderItemNo;
        }

        public String getOmsOrderItemNo() {
            return omsOrderItemNo;
        }

        public void setOmsOrderItemNo(String omsOrderItemNo) {
            this.omsOrderItemNo = omsOrderItemNo;
        }

        public String getChgStatus() {
            return chgStatus;
        }

        public void setChgStatus(String chgStatus) {
            this.chgStatus = chgStatus;
        }

    }

}
