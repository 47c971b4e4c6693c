/*
 * Describes one goods line of an order: goods code, name, price, quantity, serial code, image URL,
 * two item codes and two return-exchange view values. It passes that line through an Android
 * Parcel and marks itself IOrderItem. Its setters return this so calls can be chained.
 * writeToParcel and the Parcel constructor cover only the ten fields declared here, in one shared
 * order. The inherited CommonOrderItemBean fields are not written, and the Parcel constructor runs
 * the empty superclass constructor, so after a round trip those fields are null.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OrderSunpackageItem extends CommonOrderItemBean implements Parcelable,IOrderItem {
    /**
     * Static hook read by PatchProxy.proxy in toString, writeToParcel and createFromParcel. It
     * hides the field of the same name in CommonOrderItemBean.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //商品编码
    private String spGoodsCode;
    //商品名称
    private String spGoodsName;
    //商品价格
    private String spPrice;
    //商品数量
    private String spNum;
    //串码
    private String imeiCode;
    //商品图片
    private String spGoodsImageUrl;

    private String orderItemCode;
    //子订单号
    private String spOrderItemCode;
    //换修退入口展示
    private String returnExchangeView;
    //换修退记录入口展示
    private String returnExchangeRecordView;

    public String getOrderItemCode() {
        return orderItemCode;
    }

    /**
     * Returns this, so new OrderSunpackageItem().setOrderItemCode("A").setSpNum("1") sets both
     * fields on one object. The inherited setters return void, and calling one ends such a chain.
     */
    public OrderSunpackageItem setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
        return this;
    }

    public String getSpOrderItemCode() {
        return spOrderItemCode;
    }

    public OrderSunpackageItem setSpOrderItemCode(String spOrderItemCode) {
        this.spOrderItemCode = spOrderItemCode;
        return this;
    }

    public String getReturnExchangeView() {
        return returnExchangeView;
    }

    public OrderSunpackageItem setReturnExchangeView(String returnExchangeView) {
        this.returnExchangeView = returnExchangeView;
        return this;
    }

    public String getReturnExchangeRecordView() {
        return returnExchangeRecordView;
    }

    public OrderSunpackageItem setReturnExchangeRecordView(String returnExchangeRecordView) {
        this.returnExchangeRecordView = returnExchangeRecordView;
        return this;
    }

    public String getSpGoodsImageUrl() {
        return spGoodsImageUrl;
    }

    public OrderSunpackageItem setSpGoodsImageUrl(String spGoodsImageUrl) {
        this.spGoodsImageUrl = spGoodsImageUrl;
        return this;
    }

    @Override
    public String toString() {
        // A supported proxy result replaces the whole string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28009, new Class[0], String.class);
        // Covers only the ten fields of this class, each quoted, with null printed as null. The
        // inherited status and code fields are left out.
        return result.isSupported ? (String) result.result : "OrderSunpackageItem{" +
                "spGoodsCode='" + this.spGoodsCode + '\'' +
                ", spGoodsName='" + spGoodsName + '\'' +
                ", spPrice='" + spPrice + '\'' +
                ", spNum='" + spNum + '\'' +
                ", imeiCode='" + imeiCode + '\'' +
                ", spGoodsImageUrl='" + spGoodsImageUrl + '\'' +
                ", orderItemCode='" + orderItemCode + '\'' +
                ", spOrderItemCode='" + spOrderItemCode + '\'' +
                ", returnExchangeView='" + returnExchangeView + '\'' +
                ", returnExchangeRecordView='" + returnExchangeRecordView + '\'' +
                '}';
    }

    public String getSpGoodsCode() {
        return spGoodsCode;
    }

    public OrderSunpackageItem setSpGoodsCode(String spGoodsCode) {
        this.spGoodsCode = spGoodsCode;
        return this;
    }

    public String getSpGoodsName() {
        return spGoodsName;
    }

    public OrderSunpackageItem setSpGoodsName(String spGoodsName) {
        this.spGoodsName = spGoodsName;
        return this;
    }

    public String getSpPrice() {
        return spPrice;
    }

    public OrderSunpackageItem setSpPrice(String spPrice) {
        this.spPrice = spPrice;
        return this;
    }

    public String getSpNum() {
        return spNum;
    }

    public OrderSunpackageItem setSpNum(String spNum) {
        this.spNum = spNum;
        return this;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public OrderSunpackageItem setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
        return this;
    }

    /**
     * Zero, because the parceled data holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the proxy result isSupported, nothing is written.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                28010, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            // This sequence is the format shared with the Parcel constructor. A field added here
            // must be read at the same position there, or every later field shifts.
            dest.writeString(this.spGoodsCode);
            dest.writeString(this.spGoodsName);
            dest.writeString(this.spPrice);
            dest.writeString(this.spNum);
            dest.writeString(this.imeiCode);
            dest.writeString(this.spGoodsImageUrl);
            dest.writeString(this.orderItemCode);
            dest.writeString(this.spOrderItemCode);
            dest.writeString(this.returnExchangeView);
            dest.writeString(this.returnExchangeRecordView);
        }
    }

    public OrderSunpackageItem() {
    }

    /**
     * There is no super(in) call here, so Java runs the empty no-argument superclass constructor.
     * This matches writeToParcel, which writes no superclass data.
     */
    public OrderSunpackageItem(Parcel in) {
        this.spGoodsCode = in.readString();
        this.spGoodsName = in.readString();
        this.spPrice = in.readString();
        this.spNum = in.readString();
        this.imeiCode = in.readString();
        this.spGoodsImageUrl = in.readString();
        this.orderItemCode = in.readString();
        this.spOrderItemCode = in.readString();
        this.returnExchangeView = in.readString();
        this.returnExchangeRecordView = in.readString();
    }

    /**
     * Android reads this field by name to rebuild the item from a parcel. A supported PatchProxy
     * result is returned instead of a new instance.
     */
    public static final Creator<OrderSunpackageItem> CREATOR = new Creator<OrderSunpackageItem>() {
        @Override
        public OrderSunpackageItem createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                    28011, new Class[]{Parcel.class}, OrderSunpackageItem.class);
            return result.isSupported ? (OrderSunpackageItem) result.result : new OrderSunpackageItem(source);
        }

        @Override
        public OrderSunpackageItem[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new OrderSunpackageItem[size];
        }
    };
}
