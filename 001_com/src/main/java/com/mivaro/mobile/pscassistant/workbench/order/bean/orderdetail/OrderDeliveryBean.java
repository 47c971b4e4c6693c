package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 订单配送信息
 */
public class OrderDeliveryBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String receiverName;
    private String receiverPhone;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String townName;
    private String buyerAddress;
    private String deliveryType;
    private String deliveryTypeDesc;

    public OrderDeliveryBean() {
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDeliveryTypeDesc() {
        return deliveryTypeDesc;
    }

    public void setDeliveryTypeDesc(String deliveryTypeDesc) {
        this.deliveryTypeDesc = deliveryTypeDesc;
    }

    protected OrderDeliveryBean(Parcel in) {
        this.receiverName = in.readString();
        this.receiverPhone = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.districtName = in.readString();
        this.townName = in.readString();
        this.buyerAddress = in.readString();
        this.deliveryType = in.readString();
        this.deliveryTypeDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.districtName);
        dest.writeString(this.townName);
        dest.writeString(this.buyerAddress);
        dest.writeString(this.deliveryType);
        dest.writeString(this.deliveryTypeDesc);
    }

    public static final Creator<OrderDeliveryBean> CREATOR = new Creator<OrderDeliveryBean>() {
        @Override
        public OrderDeliveryBean createFromParcel(Parcel source) {
            return new OrderDeliveryBean(source);
        }

        @Override
        public OrderDeliveryBean[] newArray(int size) {
            return new OrderDeliveryBean[size];
        }
    };
}
