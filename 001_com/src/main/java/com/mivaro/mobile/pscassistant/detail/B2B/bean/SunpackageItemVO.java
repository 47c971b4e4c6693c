/*
 * Carries one component of a package as strings: goods name, code, selling point, promotion flag,
 * original and sale price, and a commission price and flag. It flattens into a Parcel so
 * SunpackageInfoVO can carry a typed list of these components. writeToParcel writes the eight
 * strings and the Parcel constructor reads them in that same order, while CREATOR builds the
 * instances that createTypedArrayList needs. Prices stay strings, so no parsing or rounding
 * happens here. writeToParcel and createFromParcel first consult PatchProxy.proxy with the static
 * changeQuickRedirect and skip their own body when it reports a patch.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 多项商品素产包组成项列表
 */
public class SunpackageItemVO implements Parcelable {
    /**
     * Static hook given to the PatchProxy calls in writeToParcel and CREATOR.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 商品名称
     */
    private String bxGoodsName;

    /**
     * 商品编码
     */
    private String bxGoodsCode;



    /**
     * 商品卖点
     */
    private String bxSellPoint;

    /**
     * A plain string like the other prices; the shown code never parses it.
     */
    private String bxCommisionPrice;
    private String bxCommisionFlag;

    public String getBxCommisionPrice() {
        return bxCommisionPrice;
    }

    /**
     * Returns void, so unlike most setters here it cannot be chained.
     */
    public void setBxCommisionPrice(String bxCommisionPrice) {
        this.bxCommisionPrice = bxCommisionPrice;
    }

    public String getBxCommisionFlag() {
        return bxCommisionFlag;
    }

    public void setBxCommisionFlag(String bxCommisionFlag) {
        this.bxCommisionFlag = bxCommisionFlag;
    }

    /**
     * 商品促销属性
     */
    private String bxPromotionFlag;

    /**
     * 商品原价格
     */
    private String bxOriginalSalePrice;

    /**
     * 商品销售价格
     */
    private String bxSalePrice;

    /**
     * Reads in writeToParcel's order. The commission fields come last, after bxSalePrice, even
     * though they are declared before the promotion fields.
     */
    public SunpackageItemVO(Parcel in) {
        this.bxGoodsName = in.readString();
        this.bxGoodsCode = in.readString();
        this.bxSellPoint = in.readString();
        this.bxPromotionFlag = in.readString();
        this.bxOriginalSalePrice = in.readString();
        this.bxSalePrice = in.readString();
        this.bxCommisionPrice = in.readString();
        this.bxCommisionFlag = in.readString();
    }

    public String getBxGoodsName() {
        return bxGoodsName;
    }

    public SunpackageItemVO setBxGoodsName(String bxGoodsName) {
        this.bxGoodsName = bxGoodsName;
        return this;
    }

    public String getBxGoodsCode() {
        return bxGoodsCode;
    }

    public SunpackageItemVO setBxGoodsCode(String bxGoodsCode) {
        this.bxGoodsCode = bxGoodsCode;
        return this;
    }

    public String getBxSellPoint() {
        return bxSellPoint;
    }

    public SunpackageItemVO setBxSellPoint(String bxSellPoint) {
        this.bxSellPoint = bxSellPoint;
        return this;
    }

    public String getBxPromotionFlag() {
        return bxPromotionFlag;
    }

    public SunpackageItemVO setBxPromotionFlag(String bxPromotionFlag) {
        this.bxPromotionFlag = bxPromotionFlag;
        return this;
    }

    public String getBxOriginalSalePrice() {
        return bxOriginalSalePrice;
    }

    public SunpackageItemVO setBxOriginalSalePrice(String bxOriginalSalePrice) {
        this.bxOriginalSalePrice = bxOriginalSalePrice;
        return this;
    }

    public String getBxSalePrice() {
        return bxSalePrice;
    }

    public SunpackageItemVO setBxSalePrice(String bxSalePrice) {
        this.bxSalePrice = bxSalePrice;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call, none of this item's strings are written here.
        if (PatchProxy.proxy(new Object[]{dest,new Integer(flags)},this,changeQuickRedirect,false,20035,new Class[]{Parcel.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // writeString keeps a null as null on the read side.
        dest.writeString(this.bxGoodsName);
        dest.writeString(this.bxGoodsCode);
        dest.writeString(this.bxSellPoint);
        dest.writeString(this.bxPromotionFlag);
        dest.writeString(this.bxOriginalSalePrice);
        dest.writeString(this.bxSalePrice);
        // The commission fields go last, matching the final two reads in the Parcel constructor.
        dest.writeString(this.bxCommisionPrice);
        dest.writeString(this.bxCommisionFlag);
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this is what lets
     * code build items directly.
     */
    public SunpackageItemVO() {
    }

    public static final Creator<SunpackageItemVO> CREATOR = new Creator<SunpackageItemVO>() {
        @Override
        public SunpackageItemVO createFromParcel(Parcel source) {
            // Here this is the anonymous Creator; result.result is cast only when isSupported is
            // true.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source},this,changeQuickRedirect,false,20036,new Class[]{Parcel.class},SunpackageItemVO.class);
            return result.isSupported?
                    (SunpackageItemVO) result.result : new SunpackageItemVO(source);
        }

        @Override
        public SunpackageItemVO[] newArray(int size) {
            // Every slot of the returned array is null.
            return new SunpackageItemVO[size];
        }
    };
}
