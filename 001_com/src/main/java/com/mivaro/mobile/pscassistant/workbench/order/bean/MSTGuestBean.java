/*
 * Customer record for insurance orders: name, phone, store code and a province, city, district and
 * town address, each as a code and a name. It can be parcelled between Android components, with
 * the Parcel constructor reading fields in the same order writeToParcel writes them. needAddInfo
 * reports whether any contact or address part is still empty, and two getters turn a null or empty
 * district name or town code into "". Several methods first offer a loaded hot patch the chance to
 * take over.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;

public class MSTGuestBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String buyerPhone;//手机号
    private String buyerName;//姓名
    private String storeCode;//门店Code
    private String provinceCode;//省份code
    private String provinceName;//省份名称
    private String cityCode;//城市code
    private String cityName;//城市名称
    private String districtCode;//区县code
    private String districtName;//区县名称
    private String townCode;//乡镇code
    private String townName;//乡镇名称
    private String detailAddress;//详细地址


    /**
     * Reads eleven strings in a fixed order that must match writeToParcel exactly; a mismatch
     * shifts every later field, e.g. skipping the provinceCode read would put the province name
     * into provinceCode.
     */
    public MSTGuestBean(Parcel in) {
        this.buyerPhone = in.readString();
        this.buyerName = in.readString();

        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.districtCode = in.readString();
        this.districtName = in.readString();
        this.townCode = in.readString();
        this.townName = in.readString();
        this.detailAddress = in.readString();
    }

    /**
     * Empty constructor for building a customer by hand; all fields start as null.
     */
    public MSTGuestBean() {
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getBuyerName() {
        return buyerName;
    }

    /**
     * Unlike the address setters, this setter and setBuyerName return void, so they cannot be
     * chained.
     */
    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * MSTGuestBean().setStoreCode(a).setCityCode(b).
     */
    public MSTGuestBean setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public MSTGuestBean setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public MSTGuestBean setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public MSTGuestBean setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public MSTGuestBean setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public MSTGuestBean setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    /**
     * A loaded patch supplies the value; otherwise a null or zero-length districtName gives "" and
     * any other value comes back unchanged, so callers can concatenate it without a null check,
     * while getters such as getTownName return the raw field.
     */
    public String getDistrictName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27952, new Class[0], String.class);
        return result.isSupported ? (String) result.result : (GeneralUtils.isNullOrZeroLenght(this.districtName) ? "" : this.districtName);
    }

    public MSTGuestBean setDistrictName(String districtName) {
        this.districtName = districtName;
        return this;
    }

    /**
     * Same normalization as getDistrictName: a null or empty townCode comes back as "".
     */
    public String getTownCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27953, new Class[0], String.class);
        return result.isSupported ? (String) result.result : (GeneralUtils.isNullOrZeroLenght(this.townCode) ? "" : this.townCode);
    }

    public MSTGuestBean setTownCode(String townCode) {
        this.townCode = townCode;
        return this;
    }

    public String getTownName() {
        return townName;
    }

    public MSTGuestBean setTownName(String townName) {
        this.townName = townName;
        return this;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public MSTGuestBean setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes buyerPhone, buyerName and then each address code before its name, down to
     * detailAddress; the Parcel constructor depends on this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call nothing below is written, so the parcel content comes
        // entirely from the patch.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 27954, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.buyerPhone);
        dest.writeString(this.buyerName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        dest.writeString(this.districtCode);
        dest.writeString(this.districtName);
        dest.writeString(this.townCode);
        dest.writeString(this.townName);
        dest.writeString(this.detailAddress);
    }

    /**
     * Android finds this field by name to recreate MSTGuestBean from a parcel; createFromParcel
     * calls the Parcel constructor unless a patch answers first.
     */
    public static final Creator<MSTGuestBean> CREATOR = new Creator<MSTGuestBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTGuestBean createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 27956, new Class[]{Parcel.class}, MSTGuestBean.class);
            if (result.isSupported) {
                return (MSTGuestBean) result.result;
            }
            return new MSTGuestBean(in);
        }

        // Returns an array of the given size filled with nulls, as Parcelable.Creator requires.
        @Override
        public MSTGuestBean[] newArray(int size) {
            return new MSTGuestBean[size];
        }
    };

    /**
     * Returns true when any of the eleven contact and address fields is null or empty, e.g. a
     * customer with name, phone and a full address but an empty townCode still needs more info;
     * storeCode is not checked. The fields are read directly, so the "" normalization in the
     * getters plays no part.
     */
    public boolean needAddInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27955, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (GeneralUtils.isNullOrZeroLenght(buyerName)
                || GeneralUtils.isNullOrZeroLenght(buyerPhone)
                || GeneralUtils.isNullOrZeroLenght(provinceName)
                || GeneralUtils.isNullOrZeroLenght(provinceCode)
                || GeneralUtils.isNullOrZeroLenght(cityName)
                || GeneralUtils.isNullOrZeroLenght(cityCode)
                || GeneralUtils.isNullOrZeroLenght(districtName)
                || GeneralUtils.isNullOrZeroLenght(districtCode)
                || GeneralUtils.isNullOrZeroLenght(townName)
                || GeneralUtils.isNullOrZeroLenght(townCode)
                || GeneralUtils.isNullOrZeroLenght(detailAddress)) {
            return true;
        }
        return false;
    }
}
