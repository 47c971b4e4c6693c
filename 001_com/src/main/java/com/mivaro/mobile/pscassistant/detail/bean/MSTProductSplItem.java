/*
 * Holds one item of a product set, with all ten fields kept as strings, and carries it across
 * Android Parcels. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must always change
 * together. Both parcel paths call PatchProxy first, passing a changeQuickRedirect handle, and
 * skip their normal body when the proxy result reports the call as supported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述：商品套装详情实体类
 */
public class MSTProductSplItem implements Parcelable {
    /**
     * 主商品名称
     */
    private String bxGoodsName;
    /**
     * 主商品编码
     */
    private String bxGoodsCode;
    /**
     * 卖点
     */
    private String bxSellPoint;
    /**
     * 促销标识
     */
    private String bxPromotionFlag;
    /**
     * 商品原价
     */
    private String bxOriginalSalePrice;
    /**
     * 商品销售价
     */
    private String bxSalePrice;
    /**
     * 显示顺序
     */
    private String bxDisplayOrder;
    /**
     * 数量
     */
    private String quantity;
    /**
     * 返佣价
     */
    private String bxCommisionPrice;
    /**
     * 返佣标识
     */
    private String bxCommisionFlag;
    /**
     * Handle passed to PatchProxy.proxy in writeToParcel; the proxy result's isSupported flag, not
     * this field directly, decides whether the normal field-by-field write runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances, and
     * MSTProductSunPack passes it to createTypedArrayList when reading its spItemList, so renaming
     * or removing it breaks that nested read.
     */
    public static final Creator<MSTProductSplItem> CREATOR = new Creator<MSTProductSplItem>() {
        // Inside this anonymous creator, this field shadows the outer static field of the same
        // name, so it is this one, not the class field, that createFromParcel hands to PatchProxy.
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTProductSplItem createFromParcel(Parcel source) {
            // When the proxy reports the call as supported, its result is cast and returned as is;
            // otherwise a new item is read from the parcel at its current position.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20207, new Class[]{Parcel.class}, MSTProductSplItem.class);
            return proxy.isSupported ? (MSTProductSplItem) proxy.result : new MSTProductSplItem(source);
        }

        @Override
        public MSTProductSplItem[] newArray(int size) {
            // Only allocates an array of size null slots; no items are created here.
            return new MSTProductSplItem[size];
        }
    };

    /**
     * Leaves every field null until the setters are called.
     */
    public MSTProductSplItem() {
    }

    /**
     * Arguments follow the same order as the parcel layout. Prices, quantity and display order are
     * stored as given, so no parsing or range check happens here.
     */
    public MSTProductSplItem(String bxGoodsName, String bxGoodsCode, String bxSellPoint, String bxPromotionFlag,
                             String bxOriginalSalePrice, String bxSalePrice, String bxDisplayOrder, String quantity, String bxCommisionPrice, String bxCommisionFlag) {
        this.bxGoodsName = bxGoodsName;
        this.bxGoodsCode = bxGoodsCode;
        this.bxSellPoint = bxSellPoint;
        this.bxPromotionFlag = bxPromotionFlag;
        this.bxOriginalSalePrice = bxOriginalSalePrice;
        this.bxSalePrice = bxSalePrice;
        this.bxDisplayOrder = bxDisplayOrder;
        this.quantity = quantity;
        this.bxCommisionPrice = bxCommisionPrice;
        this.bxCommisionFlag = bxCommisionFlag;
    }

    /**
     * Reads ten strings in exactly the order writeToParcel writes them, and a null written for a
     * field comes back as null. Reading a parcel written with any other layout would shift every
     * later field into the wrong slot.
     */
    public MSTProductSplItem(Parcel source) {
        this.bxGoodsName = source.readString();
        this.bxGoodsCode = source.readString();
        this.bxSellPoint = source.readString();
        this.bxPromotionFlag = source.readString();
        this.bxOriginalSalePrice = source.readString();
        this.bxSalePrice = source.readString();
        this.bxDisplayOrder = source.readString();
        this.quantity = source.readString();
        this.bxCommisionPrice = source.readString();
        this.bxCommisionFlag = source.readString();
    }

    public String getBxGoodsName() {
        return bxGoodsName;
    }

    public void setBxGoodsName(String bxGoodsName) {
        this.bxGoodsName = bxGoodsName;
    }

    public String getBxGoodsCode() {
        return bxGoodsCode;
    }

    public void setBxGoodsCode(String bxGoodsCode) {
        this.bxGoodsCode = bxGoodsCode;
    }

    public String getBxCommisionPrice() {
        return bxCommisionPrice;
    }

    public void setBxCommisionPrice(String bxCommisionPrice) {
        this.bxCommisionPrice = bxCommisionPrice;
    }

    public String getBxCommisionFlag() {
        return bxCommisionFlag;
    }

    public void setBxCommisionFlag(String bxCommisionFlag) {
        this.bxCommisionFlag = bxCommisionFlag;
    }

    public String getBxSellPoint() {
        return bxSellPoint;
    }

    public void setBxSellPoint(String bxSellPoint) {
        this.bxSellPoint = bxSellPoint;
    }

    public String getBxPromotionFlag() {
        return bxPromotionFlag;
    }

    public void setBxPromotionFlag(String bxPromotionFlag) {
        this.bxPromotionFlag = bxPromotionFlag;
    }

    public String getBxOriginalSalePrice() {
        return bxOriginalSalePrice;
    }

    public void setBxOriginalSalePrice(String bxOriginalSalePrice) {
        this.bxOriginalSalePrice = bxOriginalSalePrice;
    }

    public String getBxSalePrice() {
        return bxSalePrice;
    }

    public void setBxSalePrice(String bxSalePrice) {
        this.bxSalePrice = bxSalePrice;
    }

    public String getBxDisplayOrder() {
        return bxDisplayOrder;
    }

    public void setBxDisplayOrder(String bxDisplayOrder) {
        this.bxDisplayOrder = bxDisplayOrder;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no special objects such as file descriptors;
        // it holds only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is boxed so it can travel in the Object[] argument array, with Integer.TYPE
        // describing its primitive type. The normal write runs only when the proxy does not report
        // the call as supported, and flags is otherwise unused.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20206, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Wire layout: goodsName, goodsCode, sellPoint, promotionFlag, originalSalePrice,
            // salePrice, displayOrder, quantity, commisionPrice, commisionFlag. A new field must
            // be added here and in the Parcel constructor at the same position.
            dest.writeString(this.bxGoodsName);
            dest.writeString(this.bxGoodsCode);
            dest.writeString(this.bxSellPoint);
            dest.writeString(this.bxPromotionFlag);
            dest.writeString(this.bxOriginalSalePrice);
            dest.writeString(this.bxSalePrice);
            dest.writeString(this.bxDisplayOrder);
            dest.writeString(this.quantity);
            dest.writeString(this.bxCommisionPrice);
            dest.writeString(this.bxCommisionFlag);
        }
    }
}
