/*
 * Carries the add-to-cart parameters between Android components as a Parcelable. It uses the same
 * Gson keys as AddShopCartReq except checkDeficitFlag, so it can also be turned into JSON. Values
 * are set through chained setters, flattened by writeToParcel and rebuilt by the Parcel
 * constructor, which CREATOR calls. The write and the read have to handle the thirteen strings in
 * the same order, because a Parcel records no field names. toString, writeToParcel and
 * createFromParcel each ask Robust's PatchProxy first and skip their own body when a patch handles
 * the call.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShopCartReqParcel implements Parcelable {

    /**
     * Read by the PatchProxy calls below, including the one inside the anonymous CREATOR, where
     * the name resolves to this outer static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("cartCode")
    private String cartCode;
    @SerializedName("storeCode")
    private String storeCode;
    @SerializedName("goodsCode")
    private String goodsCode;
    @SerializedName("goodsType")
    private String goodsType;
    /**
     * Stored as a string and parcelled as a string, so the count crosses components without
     * conversion.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("distributorCode")
    private String distributorCode;
    @SerializedName("combinationFlag")
    private String combinationFlag;
    @SerializedName("superGuideFlag")
    private String superGuideFlag;
    @SerializedName("provinceCode")
    private String provinceCode;
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("districtCode")
    private String districtCode;
    @SerializedName("townCode")
    private String townCode;
    @SerializedName("spItemArray")
    private String spItemArray;

    public String getCartCode() {
        return cartCode;
    }

    /**
     * Every setter returns this, so the object can be filled in one chain before it is parcelled.
     */
    public ShopCartReqParcel setCartCode(String cartCode) {
        this.cartCode = cartCode;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public ShopCartReqParcel setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public ShopCartReqParcel setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public ShopCartReqParcel setGoodsType(String goodsType) {
        this.goodsType = goodsType;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public ShopCartReqParcel setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public ShopCartReqParcel setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
        return this;
    }

    public String getCombinationFlag() {
        return combinationFlag;
    }

    public ShopCartReqParcel setCombinationFlag(String combinationFlag) {
        this.combinationFlag = combinationFlag;
        return this;
    }

    public String getSuperGuideFlag() {
        return superGuideFlag;
    }

    public ShopCartReqParcel setSuperGuideFlag(String superGuideFlag) {
        this.superGuideFlag = superGuideFlag;
        return this;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public ShopCartReqParcel setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public ShopCartReqParcel setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public ShopCartReqParcel setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String getTownCode() {
        return townCode;
    }

    public ShopCartReqParcel setTownCode(String townCode) {
        this.townCode = townCode;
        return this;
    }

    public String getSpItemArray() {
        return spItemArray;
    }

    public ShopCartReqParcel setSpItemArray(String spItemArray) {
        this.spItemArray = spItemArray;
        return this;
    }


    @Override
    public String toString() {
        // A supported patch result replaces the whole string. Otherwise all thirteen fields are
        // printed, and an unset field shows as cartCode='null'.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20182, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "Kotlintemp527{" +
                "cartCode='" + cartCode + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", goodsCode='" + goodsCode + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", quantity='" + quantity + '\'' +
                ", distributorCode='" + distributorCode + '\'' +
                ", combinationFlag='" + combinationFlag + '\'' +
                ", superGuideFlag='" + superGuideFlag + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", districtCode='" + districtCode + '\'' +
                ", townCode='" + townCode + '\'' +
                ", spItemArray='" + spItemArray + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; every field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call, nothing is written here, so the patch has to write the
        // same layout that the Parcel constructor reads.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 20183, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // This order is the parcel layout: cartCode first, spItemArray last. Parcel.writeString
        // accepts null and readString gives it back as null, so unset fields round-trip as null. A
        // new field has to go at the same position here and in the Parcel constructor, or every
        // later field shifts by one.
        dest.writeString(this.cartCode);
        dest.writeString(this.storeCode);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsType);
        dest.writeString(this.quantity);
        dest.writeString(this.distributorCode);
        dest.writeString(this.combinationFlag);
        dest.writeString(this.superGuideFlag);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.districtCode);
        dest.writeString(this.townCode);
        dest.writeString(this.spItemArray);
    }

    /**
     * Empty constructor for building a request with the setters; all fields start null.
     */
    public ShopCartReqParcel() {
    }

    /**
     * Reads the thirteen strings in exactly the order writeToParcel wrote them. Swapping two lines
     * would swap those two values silently, since all of them are strings.
     */
    public ShopCartReqParcel(Parcel in) {
        this.cartCode = in.readString();
        this.storeCode = in.readString();
        this.goodsCode = in.readString();
        this.goodsType = in.readString();
        this.quantity = in.readString();
        this.distributorCode = in.readString();
        this.combinationFlag = in.readString();
        this.superGuideFlag = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.districtCode = in.readString();
        this.townCode = in.readString();
        this.spItemArray = in.readString();
    }

    /**
     * Required by the Parcelable contract so the platform can rebuild instances. createFromParcel
     * delegates to the Parcel constructor unless a patch supplies the object.
     */
    public static final Parcelable.Creator<ShopCartReqParcel> CREATOR = new Parcelable.Creator<ShopCartReqParcel>() {
        @Override
        public ShopCartReqParcel createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20184, new Class[]{Parcel.class}, ShopCartReqParcel.class);
            if (proxyResult.isSupported) {
                return (ShopCartReqParcel) proxyResult.result;
            }
            return new ShopCartReqParcel(source);
        }

        @Override
        public ShopCartReqParcel[] newArray(int size) {
            // Returns an array of nulls of the requested size, for when a typed array of this
            // class is unparcelled.
            return new ShopCartReqParcel[size];
        }
    };
}
