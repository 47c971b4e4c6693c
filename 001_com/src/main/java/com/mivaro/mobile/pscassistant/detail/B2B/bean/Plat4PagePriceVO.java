/*
 * Carries a product's price block, made up of a selling price, two limit prices and an optional
 * voucher object. It moves across Parcel boundaries; LsyProductData nests it as priceInfo and
 * writes it with writeParcelable. Prices are kept as strings, so no parsing, rounding or
 * arithmetic happens here. writeToParcel and the Parcel constructor share a fixed four-item order
 * that must stay in step.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Plat4PagePriceVO implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used when LsyProductData's Parcel constructor calls readParcelable for priceInfo. Creation
     * goes through the Parcel constructor below unless a patch takes over.
     */
    public static final Creator<Plat4PagePriceVO> CREATOR = new Creator<Plat4PagePriceVO>() {
        @Override
        public Plat4PagePriceVO createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 20030, new Class[]{Parcel.class}, Plat4PagePriceVO.class)) {
                return (Plat4PagePriceVO) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 20030, new Class[]{Parcel.class}, Plat4PagePriceVO.class);
            }
            return new Plat4PagePriceVO(source);
        }

        @Override
        public Plat4PagePriceVO[] newArray(int size) {
            return new Plat4PagePriceVO[size];
        }
    };

    /**
     * Price fields are stored as strings exactly as set; nothing here checks their format or
     * checks whether they are empty.
     */
    private String sellingPrice;
    private String guideLimitPrice;
    private String storeLimitPrice;
    private VoucherInfoVO voucherInfo;

    public String getSellingPrice() {
        return sellingPrice;
    }

    public Plat4PagePriceVO setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
        return this;
    }

    public String getGuideLimitPrice() {
        return guideLimitPrice;
    }

    public Plat4PagePriceVO setGuideLimitPrice(String guideLimitPrice) {
        this.guideLimitPrice = guideLimitPrice;
        return this;
    }

    public String getStoreLimitPrice() {
        return storeLimitPrice;
    }

    public Plat4PagePriceVO setStoreLimitPrice(String storeLimitPrice) {
        this.storeLimitPrice = storeLimitPrice;
        return this;
    }

    public VoucherInfoVO getVoucherInfo() {
        return voucherInfo;
    }

    public Plat4PagePriceVO setVoucherInfo(VoucherInfoVO voucherInfo) {
        this.voucherInfo = voucherInfo;
        return this;
    }

    /**
     * Prints the three prices in single quotes and the voucher through its own toString, or null
     * when absent. For example, with only sellingPrice "9.90" set, the text is
     * Plat4PagePriceVO{sellingPrice='9.90', guideLimitPrice='null', storeLimitPrice='null',
     * voucherInfo=null}.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20028, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20028, new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("Plat4PagePriceVO{");
        sb.append("sellingPrice='").append(sellingPrice).append('\'');
        sb.append(", guideLimitPrice='").append(guideLimitPrice).append('\'');
        sb.append(", storeLimitPrice='").append(storeLimitPrice).append('\'');
        sb.append(", voucherInfo=").append(voucherInfo);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three price strings and then the voucher. The Parcel constructor reads them back
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20029, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20029, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dest.writeString(this.sellingPrice);
        dest.writeString(this.guideLimitPrice);
        dest.writeString(this.storeLimitPrice);
        // A null voucher is allowed; readParcelable turns it back into null.
        dest.writeParcelable(this.voucherInfo, flags);
    }

    public Plat4PagePriceVO() {
    }

    /**
     * Must read items in the order writeToParcel wrote them. The voucher's own class loader lets
     * its class be found during unmarshalling.
     */
    public Plat4PagePriceVO(Parcel in) {
        this.sellingPrice = in.readString();
        this.guideLimitPrice = in.readString();
        this.storeLimitPrice = in.readString();
        this.voucherInfo = in.readParcelable(VoucherInfoVO.class.getClassLoader());
    }
}
