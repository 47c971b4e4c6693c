package com.mivaro.mobile.pscassistant.workbench.order.bean.request;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 商城订单列表查询条件
 */
public class OrderListRequestBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String pageSize;
    private String pageNum;
    private String storeCode;
    private String orderState;
    private String queryBorder;
    private String startTime;
    private String endTime;
    private String buyerPhone;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getQueryBorder() {
        return queryBorder;
    }

    public void setQueryBorder(String queryBorder) {
        this.queryBorder = queryBorder;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

}
