package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderDeliveryBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecord;
import java.util.List;

/**
 * 退货单详情（返回的 data）
 */
public class ReturnOrderDetailBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderCode;
    private String storeCode;
    private String storeName;
    private String storeBusiPhone;
    private String orderChannel;
    private String orderState;
    private String orderStateText;
    private String payState;
    private String payAmount;
    private String discountAmount;
    private String orderTime;
    private String buyerName;
    private String buyerPhone;
    private String salemanName;
    private String salemanPhone;
    private String cashierName;
    private String cashierPhone;
    private String remark;
    private String writeOffFlag;
    private String writeOffName;
    /**
     * 取消按钮 1 显示
     */
    private String cancelBtn;
    private boolean wdOrder;
    /**
     * 审核信息
     */
    private ReturnRecord reviewInfo;
    private OrderDeliveryBean orderDeliveryInfo;
    private List<OrderPayInfoBean> payInfo;
    private List<OrderPayInfoBean> oriPayInfo;
    private List<OrderItemBean> itemInfo;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreBusiPhone() {
        return storeBusiPhone;
    }

    public void setStoreBusiPhone(String storeBusiPhone) {
        this.storeBusiPhone = storeBusiPhone;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateText() {
        return orderStateText;
    }

    public void setOrderStateText(String orderStateText) {
        this.orderStateText = orderStateText;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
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

    public String getSalemanName() {
        return salemanName;
    }

    public void setSalemanName(String salemanName) {
        this.salemanName = salemanName;
    }

    public String getSalemanPhone() {
        return salemanPhone;
    }

    public void setSalemanPhone(String salemanPhone) {
        this.salemanPhone = salemanPhone;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getCashierPhone() {
        return cashierPhone;
    }

    public void setCashierPhone(String cashierPhone) {
        this.cashierPhone = cashierPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWriteOffFlag() {
        return writeOffFlag;
    }

    public void setWriteOffFlag(String writeOffFlag) {
        this.writeOffFlag = writeOffFlag;
    }

    public String getWriteOffName() {
        return writeOffName;
    }

    public void setWriteOffName(String writeOffName) {
        this.writeOffName = writeOffName;
    }

    public String getCancelBtn() {
        return cancelBtn;
    }

    public void setCancelBtn(String cancelBtn) {
        this.cancelBtn = cancelBtn;
    }

    public boolean isWdOrder() {
        return wdOrder;
    }

    public void setWdOrder(boolean wdOrder) {
        this.wdOrder = wdOrder;
    }

    public ReturnRecord getReviewInfo() {
        return reviewInfo;
    }

    public void setReviewInfo(ReturnRecord reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public OrderDeliveryBean getOrderDeliveryInfo() {
        return orderDeliveryInfo;
    }

    public void setOrderDeliveryInfo(OrderDeliveryBean orderDeliveryInfo) {
        this.orderDeliveryInfo = orderDeliveryInfo;
    }

    public List<OrderPayInfoBean> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(List<OrderPayInfoBean> payInfo) {
        this.payInfo = payInfo;
    }

    public List<OrderPayInfoBean> getOriPayInfo() {
        return oriPayInfo;
    }

    public void setOriPayInfo(List<OrderPayInfoBean> oriPayInfo) {
        this.oriPayInfo = oriPayInfo;
    }

    public List<OrderItemBean> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<OrderItemBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public boolean showCancelBtn() {
        return "1".equals(cancelBtn);
    }

}
