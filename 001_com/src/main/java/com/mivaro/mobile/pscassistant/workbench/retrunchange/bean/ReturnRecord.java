package com.mivaro.mobile.pscassistant.workbench.retrunchange.bean;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 一条退换货记录（也是退货单详情里的审核信息）
 */
public class ReturnRecord {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 1 退货，其他为换货
     */
    private String returnType;
    private String returnOrderCode;
    private String returnRecordCode;
    private String storeCode;
    private String orderState;
    private String orderStateDesc;
    private String orderItem;
    private String quantity;
    private String payAmount;
    private String payType;
    private String payTypeText;
    private String reason;
    private String returnReason;
    private String returnRepo;
    private String remark;
    private String reviewState;
    private String reviewStateText;
    private String reviewName;
    private String reviewPhone;
    private String reviewRemark;
    private String userCode;
    private String userName;
    private String userPhone;
    private String buyerPhone;
    private String createTime;
    private List<PayInfo> payInfo;

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnOrderCode() {
        return returnOrderCode;
    }

    public void setReturnOrderCode(String returnOrderCode) {
        this.returnOrderCode = returnOrderCode;
    }

    public String getReturnRecordCode() {
        return returnRecordCode;
    }

    public void setReturnRecordCode(String returnRecordCode) {
        this.returnRecordCode = returnRecordCode;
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

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        this.orderStateDesc = orderStateDesc;
    }

    public String getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(String orderItem) {
        this.orderItem = orderItem;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeText() {
        return payTypeText;
    }

    public void setPayTypeText(String payTypeText) {
        this.payTypeText = payTypeText;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnRepo() {
        return returnRepo;
    }

    public void setReturnRepo(String returnRepo) {
        this.returnRepo = returnRepo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getReviewStateText() {
        return reviewStateText;
    }

    public void setReviewStateText(String reviewStateText) {
        this.reviewStateText = reviewStateText;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public String getReviewPhone() {
        return reviewPhone;
    }

    public void setReviewPhone(String reviewPhone) {
        this.reviewPhone = reviewPhone;
    }

    public String getReviewRemark() {
        return reviewRemark;
    }

    public void setReviewRemark(String reviewRemark) {
        this.reviewRemark = reviewRemark;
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

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<PayInfo> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(List<PayInfo> payInfo) {
        this.payInfo = payInfo;
    }

}
