package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 订单支付信息
 */
public class OrderPayInfoBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String payType;
    private String payTypeText;
    private String payAmount;
    private String payTime;
    private String payCode;
    private String payOrderCode;
    private String bankName;
    private String bankCard;
    private String quantity;
    private String returnReason;
    private String returnRepo;
    private String remark;

    public OrderPayInfoBean() {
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

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayOrderCode() {
        return payOrderCode;
    }

    public void setPayOrderCode(String payOrderCode) {
        this.payOrderCode = payOrderCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    protected OrderPayInfoBean(Parcel in) {
        this.payType = in.readString();
        this.payTypeText = in.readString();
        this.payAmount = in.readString();
        this.payTime = in.readString();
        this.payCode = in.readString();
        this.payOrderCode = in.readString();
        this.bankName = in.readString();
        this.bankCard = in.readString();
        this.quantity = in.readString();
        this.returnReason = in.readString();
        this.returnRepo = in.readString();
        this.remark = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payType);
        dest.writeString(this.payTypeText);
        dest.writeString(this.payAmount);
        dest.writeString(this.payTime);
        dest.writeString(this.payCode);
        dest.writeString(this.payOrderCode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCard);
        dest.writeString(this.quantity);
        dest.writeString(this.returnReason);
        dest.writeString(this.returnRepo);
        dest.writeString(this.remark);
    }

    public static final Creator<OrderPayInfoBean> CREATOR = new Creator<OrderPayInfoBean>() {
        @Override
        public OrderPayInfoBean createFromParcel(Parcel source) {
            return new OrderPayInfoBean(source);
        }

        @Override
        public OrderPayInfoBean[] newArray(int size) {
            return new OrderPayInfoBean[size];
        }
    };
}
