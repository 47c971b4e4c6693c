/*
 * Request body for adding goods to a shopping cart, built with chained setters and turned into
 * JSON by Gson, whose @SerializedName keys here match the field names. Every value is held and
 * sent as a String, including the quantity, the flags and the region codes, so callers format
 * numbers and flags before setting them. Nothing is validated or defaulted, and a field left unset
 * stays null. The setters return this, so a request can be built in one expression such as new
 * AddShopCartReq().setStoreCode(s).setGoodsCode(g).setQuantity("2").
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class AddShopCartReq {

    /**
     * Hook field of the Robust patching library; no method in this class passes it to PatchProxy,
     * so it does not change what the accessors do.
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
     * Quantity is a string, so Gson writes "quantity":"2" rather than a JSON number; the caller
     * converts the count.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("distributorCode")
    private String distributorCode;
    @SerializedName("combinationFlag")
    private String combinationFlag;
    @SerializedName("superGuideFlag")
    private String superGuideFlag;
    /**
     * Four region codes, from province down to town; each is set separately and none is checked
     * against the others.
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
     * Held as one prebuilt string, not a list, so Gson copies it as a JSON string value without
     * looking inside it.
     */
    @SerializedName("spItemArray")
    private String spItemArray;

    @SerializedName("checkDeficitFlag")
    private String checkDeficitFlag;

    public String getCartCode() {
        return cartCode;
    }

    /**
     * Each setter stores the value and returns this for chaining.
     */
    public AddShopCartReq setCartCode(String cartCode) {
        this.cartCode = cartCode;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public AddShopCartReq setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public AddShopCartReq setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public AddShopCartReq setGoodsType(String goodsType) {
        this.goodsType = goodsType;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public AddShopCartReq setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public AddShopCartReq setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
        return this;
    }

    public String getCombinationFlag() {
        return combinationFlag;
    }

    public AddShopCartReq setCombinationFlag(String combinationFlag) {
        this.combinationFlag = combinationFlag;
        return this;
    }

    public String getSuperGuideFlag() {
        return superGuideFlag;
    }

    public AddShopCartReq setSuperGuideFlag(String superGuideFlag) {
        this.superGuideFlag = superGuideFlag;
        return this;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public AddShopCartReq setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public AddShopCartReq setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public AddShopCartReq setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String getTownCode() {
        return townCode;
    }

    public AddShopCartReq setTownCode(String townCode) {
        this.townCode = townCode;
        return this;
    }

    public String getSpItemArray() {
        return spItemArray;
    }

    public AddShopCartReq setSpItemArray(String spItemArray) {
        this.spItemArray = spItemArray;
        return this;
    }

    public String getCheckDeficitFlag() {
        return checkDeficitFlag;
    }

    public AddShopCartReq setCheckDeficitFlag(String checkDeficitFlag) {
        this.checkDeficitFlag = checkDeficitFlag;
        return this;
    }

}
