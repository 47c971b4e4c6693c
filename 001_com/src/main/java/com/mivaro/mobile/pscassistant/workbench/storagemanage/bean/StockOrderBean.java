package com.mivaro.mobile.pscassistant.workbench.storagemanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 出入库单列表中的一单（入库单、出库单共用的字段）；last 标记是否为最后一页的最后一条
 */
public abstract class StockOrderBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String outInId;
    private String outInStatus;
    private String prodctName;
    private String imageUrl;
    private String num;
    private String createTime;
    private String receiverPhone;
    private String inventoryType;
    private boolean last;

    protected StockOrderBean() {
    }

    protected StockOrderBean(Parcel in) {
        outInId = in.readString();
        outInStatus = in.readString();
        prodctName = in.readString();
        imageUrl = in.readString();
        num = in.readString();
        createTime = in.readString();
        receiverPhone = in.readString();
        inventoryType = in.readString();
        last = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outInId);
        dest.writeString(outInStatus);
        dest.writeString(prodctName);
        dest.writeString(imageUrl);
        dest.writeString(num);
        dest.writeString(createTime);
        dest.writeString(receiverPhone);
        dest.writeString(inventoryType);
        dest.writeByte((byte) (last ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOutInId() {
        return outInId;
    }

    public void setOutInId(String outInId) {
        this.outInId = outInId;
    }

    public String getOutInStatus() {
        return outInStatus;
    }

    public void setOutInStatus(String outInStatus) {
        this.outInStatus = outInStatus;
    }

    public String getProdctName() {
        return prodctName;
    }

    public void setProdctName(String prodctName) {
        this.prodctName = prodctName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
