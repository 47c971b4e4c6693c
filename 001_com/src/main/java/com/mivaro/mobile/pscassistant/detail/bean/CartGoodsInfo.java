/*
 * Carries one cart line item between JSON and Android components: Gson fills or emits each field
 * under the key named in its @SerializedName, the setters return this so an item can be built in
 * one chained expression, and the Parcelable methods copy all thirteen string fields through a
 * Parcel. writeToParcel and the Parcel constructor must visit the fields in the same order,
 * because a Parcel holds values by position, not by name. toString, writeToParcel and
 * createFromParcel each first ask PatchProxy for an outcome, and their own bodies run only when it
 * does not report isSupported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartGoodsInfo implements Parcelable {
    /**
     * Static hook handed to PatchProxy by toString and writeToParcel; the Creator below keeps its
     * own separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("cartCode")
    private String cartCode; //购物车产品号
    @SerializedName("storeCode")
    private String storeCode; //购物车店铺号
    @SerializedName("goodsCode")
    private String goodsCode; //商品编码
    @SerializedName("goodsType")
    private String goodsType; //商品类型
    /**
     * Quantity is held as a String, so a caller that compares or adds quantities must parse it
     * first.
     */
    @SerializedName("quantity")
    private String quantity; //商品数量
    @SerializedName("distributorCode")
    private String distributorCode; //商品所属卖方编码
    @SerializedName("combinationFlag")
    private String combinationFlag; //是否为组合商品
    @SerializedName("superGuideFlag")
    private String superGuideFlag; //是否为超级导购商品
    /**
     * The four region codes map to the JSON keys of the same names and are parcelled in province,
     * city, district, town order.
     */
    @SerializedName("provinceCode")
    private String provinceCode;
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("districtCode")
    private String districtCode;
    @SerializedName("townCode")
    private String townCode;
    /**
     * Declared as one String rather than a collection, so it is stored and parcelled as a single
     * text value.
     */
    @SerializedName("spItemArray")
    private String spItemArray;

    public String getCartCode() {
        return cartCode;
    }

    /**
     * Every setter here stores its argument and returns this, so new
     * CartGoodsInfo().setCartCode(c).setQuantity("2") yields one item with those two fields set
     * and the other eleven null.
     */
    public CartGoodsInfo setCartCode(String cartCode) {
        this.cartCode = cartCode;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public CartGoodsInfo setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public CartGoodsInfo setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public CartGoodsInfo setGoodsType(String goodsType) {
        this.goodsType = goodsType;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public CartGoodsInfo setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public CartGoodsInfo setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
        return this;
    }

    public String getCombinationFlag() {
        return combinationFlag;
    }

    public CartGoodsInfo setCombinationFlag(String combinationFlag) {
        this.combinationFlag = combinationFlag;
        return this;
    }

    public String getSuperGuideFlag() {
        return superGuideFlag;
    }

    public CartGoodsInfo setSuperGuideFlag(String superGuideFlag) {
        this.superGuideFlag = superGuideFlag;
        return this;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public CartGoodsInfo setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public CartGoodsInfo setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public CartGoodsInfo setDistrictCode(String districtCode) {
        this.districtCode = districtCode;

        return this;
    }

    public String getTownCode() {
        return townCode;
    }

    public CartGoodsInfo setTownCode(String townCode) {
        this.townCode = townCode;
        return this;
    }

    public String getSpItemArray() {
        return spItemArray;
    }

    public CartGoodsInfo setSpItemArray(String spItemArray) {
        this.spItemArray = spItemArray;
        return this;
    }

    /**
     * Builds a one-line dump of every field in declaration order, each value in single quotes; a
     * null field prints as the text null, for example quantity='null'.
     */
    @Override
    public String toString() {
        // A supported PatchProxy result replaces the text built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20185, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "Kotlintemp527{" + "cartCode='" + cartCode + '\'' + ", storeCode='" + storeCode + '\'' + ", goodsCode='" + goodsCode + '\'' + ", goodsType='" + goodsType + '\'' + ", quantity='" + quantity + '\'' + ", distributorCode='" + distributorCode + '\'' + ", combinationFlag='" + combinationFlag + '\'' + ", superGuideFlag='" + superGuideFlag + '\'' + ", provinceCode='" + provinceCode + '\'' + ", cityCode='" + cityCode + '\'' + ", districtCode='" + districtCode + '\'' + ", townCode='" + townCode + '\'' + ", spItemArray='" + spItemArray + '\'' + '}';
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The thirteen writes run only when PatchProxy does not take over. Their order must match
        // the reads in the Parcel constructor, or each value lands in a neighbouring field;
        // writeString accepts null, so unset fields come back as null.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20186, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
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
    }

    /**
     * Leaves every field null, ready for Gson or the chained setters.
     */
    public CartGoodsInfo() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; a new field has to be added at
     * the same position in both methods.
     */
    public CartGoodsInfo(Parcel in) {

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
     * Android uses this static CREATOR to rebuild items, singly through createFromParcel and as
     * arrays through newArray.
     */
    public static final Creator<CartGoodsInfo> CREATOR = new Creator<CartGoodsInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CartGoodsInfo createFromParcel(Parcel in) {
            // A supported PatchProxy result is returned in place of an item read from the Parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20187, new Class[]{Parcel.class}, CartGoodsInfo.class);
            if (result.isSupported) {
                return (CartGoodsInfo) result.result;
            } else {
                return new CartGoodsInfo(in);
            }
        }

        @Override
        public CartGoodsInfo[] newArray(int size) {
            // Returns an array of size null slots for the caller to fill.
            return new CartGoodsInfo[size];
        }
    };
}
