package com.mivaro.mobile.pscassistant.workbench.order.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 维修单（查询与提交）
 */
public class RepairOrderBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderCode;
    private String orderItemCode;
    private String serviceCode;
    private String goodsName;
    private String imageUrl;
    private String buyTime;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String townCode;
    private String townName;
    private String receiver;
    private String receiverPhone;
    private String serviceAddress;
    private String serviceType;
    private String serviceNum;
    private String serviceMethod;
    private String repairDate;
    private String repairTime;
    private String repairReason;
    private String troubleType;
    private List<RepairTimeBean> repairTimeList;
    private List<RepairTroubleBean> troubleList;

    public RepairOrderBean() {
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderItemCode() {
        return orderItemCode;
    }

    public void setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getServiceMethod() {
        return serviceMethod;
    }

    public void setServiceMethod(String serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(String repairTime) {
        this.repairTime = repairTime;
    }

    public String getRepairReason() {
        return repairReason;
    }

    public void setRepairReason(String repairReason) {
        this.repairReason = repairReason;
    }

    public String getTroubleType() {
        return troubleType;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }

    public List<RepairTimeBean> getRepairTimeList() {
        return repairTimeList;
    }

    public void setRepairTimeList(List<RepairTimeBean> repairTimeList) {
        this.repairTimeList = repairTimeList;
    }

    public List<RepairTroubleBean> getTroubleList() {
        return troubleList;
    }

    public void setTroubleList(List<RepairTroubleBean> troubleList) {
        this.troubleList = troubleList;
    }

    protected RepairOrderBean(Parcel in) {
        this.orderCode = in.readString();
        this.orderItemCode = in.readString();
        this.serviceCode = in.readString();
        this.goodsName = in.readString();
        this.imageUrl = in.readString();
        this.buyTime = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.districtCode = in.readString();
        this.districtName = in.readString();
        this.townCode = in.readString();
        this.townName = in.readString();
        this.receiver = in.readString();
        this.receiverPhone = in.readString();
        this.serviceAddress = in.readString();
        this.serviceType = in.readString();
        this.serviceNum = in.readString();
        this.serviceMethod = in.readString();
        this.repairDate = in.readString();
        this.repairTime = in.readString();
        this.repairReason = in.readString();
        this.troubleType = in.readString();
        this.repairTimeList = in.createTypedArrayList(RepairTimeBean.CREATOR);
        this.troubleList = in.createTypedArrayList(RepairTroubleBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderCode);
        dest.writeString(this.orderItemCode);
        dest.writeString(this.serviceCode);
        dest.writeString(this.goodsName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.buyTime);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.districtCode);
        dest.writeString(this.districtName);
        dest.writeString(this.townCode);
        dest.writeString(this.townName);
        dest.writeString(this.receiver);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.serviceAddress);
        dest.writeString(this.serviceType);
        dest.writeString(this.serviceNum);
        dest.writeString(this.serviceMethod);
        dest.writeString(this.repairDate);
        dest.writeString(this.repairTime);
        dest.writeString(this.repairReason);
        dest.writeString(this.troubleType);
        dest.writeTypedList(this.repairTimeList);
        dest.writeTypedList(this.troubleList);
    }

    public static final Creator<RepairOrderBean> CREATOR = new Creator<RepairOrderBean>() {
        @Override
        public RepairOrderBean createFromParcel(Parcel source) {
            return new RepairOrderBean(source);
        }

        @Override
        public RepairOrderBean[] newArray(int size) {
            return new RepairOrderBean[size];
        }
    };
}
