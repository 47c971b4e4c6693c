package com.mivaro.mobile.pscassistant.workbench.order.bean.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 订单列表查询条件
 */
public class NewOrderListRequestBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String pageSize;
    private String pageNum;
    private String storeCode;
    private String queryBorder;
    private String buyerInfo;
    private String orderState;
    private String orderStateDesc;
    private String cmmdtyName;
    private String userCode;
    private String userName;
    private String startTime;
    private String endTime;
    private String orderChannel;
    private String payStatus;

    public NewOrderListRequestBean() {
    }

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

    public String getQueryBorder() {
        return queryBorder;
    }

    public void setQueryBorder(String queryBorder) {
        this.queryBorder = queryBorder;
    }

    public String getBuyerInfo() {
        return buyerInfo;
    }

    public void setBuyerInfo(String buyerInfo) {
        this.buyerInfo = buyerInfo;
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

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    public void setCmmdtyName(String cmmdtyName) {
        this.cmmdtyName = cmmdtyName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    protected NewOrderListRequestBean(Parcel in) {
        this.pageSize = in.readString();
        this.pageNum = in.readString();
        this.storeCode = in.readString();
        this.queryBorder = in.readString();
        this.buyerInfo = in.readString();
        this.orderState = in.readString();
        this.orderStateDesc = in.readString();
        this.cmmdtyName = in.readString();
        this.userCode = in.readString();
        this.userName = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.orderChannel = in.readString();
        this.payStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageSize);
        dest.writeString(this.pageNum);
        dest.writeString(this.storeCode);
        dest.writeString(this.queryBorder);
        dest.writeString(this.buyerInfo);
        dest.writeString(this.orderState);
        dest.writeString(this.orderStateDesc);
        dest.writeString(this.cmmdtyName);
        dest.writeString(this.userCode);
        dest.writeString(this.userName);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.orderChannel);
        dest.writeString(this.payStatus);
    }

    public static final Creator<NewOrderListRequestBean> CREATOR = new Creator<NewOrderListRequestBean>() {
        @Override
        public NewOrderListRequestBean createFromParcel(Parcel source) {
            return new NewOrderListRequestBean(source);
        }

        @Override
        public NewOrderListRequestBean[] newArray(int size) {
            return new NewOrderListRequestBean[size];
        }
    };
}
