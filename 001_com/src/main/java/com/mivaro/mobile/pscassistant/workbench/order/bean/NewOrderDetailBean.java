package com.mivaro.mobile.pscassistant.workbench.order.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.GroupOrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderDeliveryBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderItemBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderPayInfoBean;
import com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail.OrderReturnRecordBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情（返回的 data）
 */
public class NewOrderDetailBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderCode;
    private String storeCode;
    private String storeName;
    private String storeBusiPhone;
    private String orderChannel;
    private String orderState;
    private String orderStateText;
    private String payState;
    private String orderAmount;
    private String payAmount;
    private String paidAmount;
    private String discountAmount;
    private String orderTime;
    private String buyerName;
    private String buyerPhone;
    private String salemanName;
    private String salemanPhone;
    private String cashierName;
    private String remark;
    private String contractNumber;
    private String cancelOrderBtn;
    private String tradeBtn;
    /**
     * 提货按钮 1 显示
     */
    private String takeBtn;
    private String shareBtn;
    private String shareUrl;
    private String webPageUrl;
    private String wdOriginalId;
    private boolean wdOrder;
    private String wdNoPayTip;
    private String payWaitLeftTime;
    private String orderPayWaitTip;
    private OrderDeliveryBean orderDeliveryInfo;
    private OrderReturnRecordBean orderReturnRecord;
    private ArrayList<OrderPayInfoBean> payInfo;
    private List<GroupOrderItemBean> orderGroupInfo;
    private List<OrderItemBean> itemInfo;

    public NewOrderDetailBean() {
    }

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

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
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

    public String getTakeBtn() {
        return takeBtn;
    }

    public void setTakeBtn(String takeBtn) {
        this.takeBtn = takeBtn;
    }

    public String getShareBtn() {
        return shareBtn;
    }

    public void setShareBtn(String shareBtn) {
        this.shareBtn = shareBtn;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getWdOriginalId() {
        return wdOriginalId;
    }

    public void setWdOriginalId(String wdOriginalId) {
        this.wdOriginalId = wdOriginalId;
    }

    public boolean isWdOrder() {
        return wdOrder;
    }

    public void setWdOrder(boolean wdOrder) {
        this.wdOrder = wdOrder;
    }

    public String getWdNoPayTip() {
        return wdNoPayTip;
    }

    public void setWdNoPayTip(String wdNoPayTip) {
        this.wdNoPayTip = wdNoPayTip;
    }

    public String getPayWaitLeftTime() {
        return payWaitLeftTime;
    }

    public void setPayWaitLeftTime(String payWaitLeftTime) {
        this.payWaitLeftTime = payWaitLeftTime;
    }

    public String getOrderPayWaitTip() {
        return orderPayWaitTip;
    }

    public void setOrderPayWaitTip(String orderPayWaitTip) {
        this.orderPayWaitTip = orderPayWaitTip;
    }

    public OrderDeliveryBean getOrderDeliveryInfo() {
        return orderDeliveryInfo;
    }

    public void setOrderDeliveryInfo(OrderDeliveryBean orderDeliveryInfo) {
        this.orderDeliveryInfo = orderDeliveryInfo;
    }

    public OrderReturnRecordBean getOrderReturnRecord() {
        return orderReturnRecord;
    }

    public void setOrderReturnRecord(OrderReturnRecordBean orderReturnRecord) {
        this.orderReturnRecord = orderReturnRecord;
    }

    public ArrayList<OrderPayInfoBean> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(ArrayList<OrderPayInfoBean> payInfo) {
        this.payInfo = payInfo;
    }

    public List<GroupOrderItemBean> getOrderGroupInfo() {
        return orderGroupInfo;
    }

    public void setOrderGroupInfo(List<GroupOrderItemBean> orderGroupInfo) {
        this.orderGroupInfo = orderGroupInfo;
    }

    public List<OrderItemBean> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<OrderItemBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public boolean showTakeBtn() {
        return "1".equals(takeBtn);
    }

    protected NewOrderDetailBean(Parcel in) {
        this.orderCode = in.readString();
        this.storeCode = in.readString();
        this.storeName = in.readString();
        this.storeBusiPhone = in.readString();
        this.orderChannel = in.readString();
        this.orderState = in.readString();
        this.orderStateText = in.readString();
        this.payState = in.readString();
        this.orderAmount = in.readString();
        this.payAmount = in.readString();
        this.paidAmount = in.readString();
        this.discountAmount = in.readString();
        this.orderTime = in.readString();
        this.buyerName = in.readString();
        this.buyerPhone = in.readString();
        this.salemanName = in.readString();
        this.salemanPhone = in.readString();
        this.cashierName = in.readString();
        this.remark = in.readString();
        this.contractNumber = in.readString();
        this.cancelOrderBtn = in.readString();
        this.tradeBtn = in.readString();
        this.takeBtn = in.readString();
        this.shareBtn = in.readString();
        this.shareUrl = in.readString();
        this.webPageUrl = in.readString();
        this.wdOriginalId = in.readString();
        this.wdOrder = in.readByte() != 0;
        this.wdNoPayTip = in.readString();
        this.payWaitLeftTime = in.readString();
        this.orderPayWaitTip = in.readString();
        this.orderDeliveryInfo = in.readParcelable(OrderDeliveryBean.class.getClassLoader());
        this.orderReturnRecord = in.readParcelable(OrderReturnRecordBean.class.getClassLoader());
        this.payInfo = in.createTypedArrayList(OrderPayInfoBean.CREATOR);
        this.orderGroupInfo = in.createTypedArrayList(GroupOrderItemBean.CREATOR);
        this.itemInfo = in.createTypedArrayList(OrderItemBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderCode);
        dest.writeString(this.storeCode);
        dest.writeString(this.storeName);
        dest.writeString(this.storeBusiPhone);
        dest.writeString(this.orderChannel);
        dest.writeString(this.orderState);
        dest.writeString(this.orderStateText);
        dest.writeString(this.payState);
        dest.writeString(this.orderAmount);
        dest.writeString(this.payAmount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.discountAmount);
        dest.writeString(this.orderTime);
        dest.writeString(this.buyerName);
        dest.writeString(this.buyerPhone);
        dest.writeString(this.salemanName);
        dest.writeString(this.salemanPhone);
        dest.writeString(this.cashierName);
        dest.writeString(this.remark);
        dest.writeString(this.contractNumber);
        dest.writeString(this.cancelOrderBtn);
        dest.writeString(this.tradeBtn);
        dest.writeString(this.takeBtn);
        dest.writeString(this.shareBtn);
        dest.writeString(this.shareUrl);
        dest.writeString(this.webPageUrl);
        dest.writeString(this.wdOriginalId);
        dest.writeByte(this.wdOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.wdNoPayTip);
        dest.writeString(this.payWaitLeftTime);
        dest.writeString(this.orderPayWaitTip);
        dest.writeParcelable(this.orderDeliveryInfo, flags);
        dest.writeParcelable(this.orderReturnRecord, flags);
        dest.writeTypedList(this.payInfo);
        dest.writeTypedList(this.orderGroupInfo);
        dest.writeTypedList(this.itemInfo);
    }

    public static final Creator<NewOrderDetailBean> CREATOR = new Creator<NewOrderDetailBean>() {
        @Override
        public NewOrderDetailBean createFromParcel(Parcel source) {
            return new NewOrderDetailBean(source);
        }

        @Override
        public NewOrderDetailBean[] newArray(int size) {
            return new NewOrderDetailBean[size];
        }
    };
}
