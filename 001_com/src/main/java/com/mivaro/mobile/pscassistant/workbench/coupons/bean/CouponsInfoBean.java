/*
 * Describes a coupon request tied to an order: coupon id, goods lines, store code, order code,
 * telephone number, member number and order amount. Gson maps these fields by their keys, and the
 * bean also passes through Android Parcels. Setters return this so that callers can chain them
 * while building a request. The goods lines are nested OrderItem beans that are Parcelable
 * themselves, so writeToParcel nests them with writeTypedList and the Parcel constructor rebuilds
 * them with OrderItem.CREATOR. Each toString, writeToParcel and parse in both classes consults
 * PatchProxy first.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CouponsInfoBean implements Parcelable {
    /**
     * Shared by the outer class's PatchProxy checks in toString and writeToParcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /***
     * 卡券id
     */
    @SerializedName("couponId")
    private String couponId;

    /***
     * 商品
     */
    @SerializedName("couponItem")
    private List<OrderItem> orderItem;

    /***
     * 门店编号
     */
    @SerializedName("storeCode")
    private String storeCode;

    /***
     * 订单编号
     */
    @SerializedName("orderCode")
    private String orderCode;

    /***
     * 手机号
     */
    @SerializedName("telephoneNum")
    private String telephoneNum;

    /***
     * 会员编号
     */
    @SerializedName("custNo")
    private String custNo;

    /***
     * 订单金额
     */
    @SerializedName("orderAmount")
    private String orderAmount;

    /**
     * All fields start null; callers then fill them through the chained setters.
     */
    public CouponsInfoBean() {
    }

    /**
     * Stores into couponId, which is sent under JSON key couponId; the setter's name does not
     * match the field or the key.
     */
    public CouponsInfoBean setCouponCode(String couponCode) {
        this.couponId = couponCode;
        return this;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this bean and in what Gson serializes.
     */
    public CouponsInfoBean setOrderItems(List<OrderItem> orderItems) {
        this.orderItem = orderItems;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public CouponsInfoBean setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    /**
     * Fills telephoneNum, serialized under key telephoneNum; no getter exists for it here.
     */
    public CouponsInfoBean setCustPhone(String custPhone) {
        this.telephoneNum = custPhone;
        return this;
    }

    public String getCustNo() {
        return custNo;
    }

    /**
     * Returns this, like every setter in the class, so calls can be chained.
     */
    public CouponsInfoBean setCustNo(String custNo) {
        this.custNo = custNo;
        return this;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public CouponsInfoBean setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    @Override
    public String toString() {
        // When PatchProxy supports the call, its string is returned instead of the one built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26175, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Labels differ from the fields: couponId prints as discountCode and telephoneNum as
        // buyerPhone, while custNo and orderAmount are left out of the text.
        return "CouponsInfoBean{" +
                "discountCode='" + couponId + '\'' +
                ", orderItem=" + orderItem +
                ", storeCode='" + storeCode + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", buyerPhone='" + telephoneNum + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Returns before writing anything if PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 26176, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Layout: one string, the typed list, then five strings. The list must be read with
        // OrderItem.CREATOR at the same position.
        dest.writeString(couponId);
        // A null list is written as a -1 count, which createTypedArrayList turns back into null;
        // each item is written through OrderItem.writeToParcel.
        dest.writeTypedList(orderItem);
        dest.writeString(storeCode);
        dest.writeString(orderCode);
        dest.writeString(telephoneNum);
        dest.writeString(custNo);
        dest.writeString(orderAmount);
    }

    /**
     * Reads in writeToParcel's exact order; the typed list comes back as a new ArrayList built by
     * OrderItem.CREATOR, not the list that was written.
     */
    public CouponsInfoBean(Parcel in) {
        couponId = in.readString();
        orderItem = in.createTypedArrayList(OrderItem.CREATOR);
        storeCode = in.readString();
        orderCode = in.readString();
        telephoneNum = in.readString();
        custNo = in.readString();
        orderAmount = in.readString();
    }

    /**
     * Static CREATOR required by Android to rebuild CouponsInfoBean from a Parcel, through parse
     * and createArray.
     */
    public static final Creator<CouponsInfoBean> CREATOR = new Creator<CouponsInfoBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CouponsInfoBean createFromParcel(Parcel in) {
            return parse(in);
        }

        @Override
        public CouponsInfoBean[] newArray(int size) {
            return createArray(size);
        }

        // Uses the PatchProxy result when it is supported, otherwise the Parcel constructor, which
        // also rebuilds the nested goods list.
        public CouponsInfoBean parse(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 26177, new Class[]{Parcel.class}, CouponsInfoBean.class);
            if (result.isSupported) {
                return (CouponsInfoBean) result.result;
            }

            return new CouponsInfoBean(in);
        }

        // The array comes back full of null entries for the framework to fill.
        public CouponsInfoBean[] createArray(int size) {
            return new CouponsInfoBean[size];
        }
    };

    /**
     * One goods line with goods code and total pay amount, both strings. There are no accessors;
     * the fields are set by Gson, the Parcel constructor or the two-string constructor.
     */
    public static class OrderItem implements Parcelable {
        /**
         * Separate from the outer class's field; used by this class's own PatchProxy checks.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("goodsCode")
        private String goodsCode;

        @SerializedName("totalPayAmount")
        private String totalPayAmount;

        public OrderItem() {
        }

        /**
         * Stores both strings unchanged; nothing here checks them for null or numeric format.
         */
        public OrderItem(String goodsCode, String totalPayAmount) {
            this.goodsCode = goodsCode;
            this.totalPayAmount = totalPayAmount;
        }

        @Override
        public String toString() {
            // Returns PatchProxy's string when supported.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26178, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            // Prints as "ProductInfo" and labels goodsCode as cmmdtyCode, names that differ from
            // both the class and the JSON key.
            return "ProductInfo{" +
                    "cmmdtyCode='" + goodsCode + '\'' +
                    ", totalPayAmount='" + totalPayAmount + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A supported PatchProxy call ends the method before anything is written.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 26179, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // goodsCode then totalPayAmount; the Parcel constructor and the outer list reader
            // depend on exactly this two-string layout.
            dest.writeString(goodsCode);
            dest.writeString(totalPayAmount);
        }

        public OrderItem(Parcel in) {
            goodsCode = in.readString();
            totalPayAmount = in.readString();
        }

        /**
         * The outer class's Parcel constructor uses this CREATOR to read each item of the goods
         * list.
         */
        public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public OrderItem createFromParcel(Parcel in) {
                return parse(in);
            }

            @Override
            public OrderItem[] newArray(int size) {
                return createArray(size);
            }

            // Falls back to the Parcel constructor when PatchProxy does not support the call.
            public OrderItem parse(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 26180, new Class[]{Parcel.class}, OrderItem.class);
                if (result.isSupported) {
                    return (OrderItem) result.result;
                }

                return new OrderItem(in);
            }

            // Used by the Parcel framework for arrays; its entries start null.
            public OrderItem[] createArray(int size) {
                return new OrderItem[size];
            }
        };
    }
}
