/*
 * Carries one gift's data as seven String fields so it can pass between Android components in a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order into a new GiftInfo, so the two sequences must stay aligned. Both
 * parcel methods first ask PatchProxy and return early when it reports isSupported.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GiftInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 133332L;
    private String giftId;//礼品code
    private String giftName;//礼品名称
    private String giftNumberOnetime;
    private String giftPrice;//礼品价格
    private String giftProductType;
    private String invEnough;
    private String remainGiftNumber;//剩余可用库存下单数量

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so its name
     * and type must stay as they are.
     */
    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20545, new Class[]{Parcel.class}, GiftInfo.class);
            if (result.isSupported) {
                return (GiftInfo) result.result;
            }
            // Reading is positional: each readString takes the next string written, so swapping
            // two lines would, for example, put the gift name into giftId.
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.giftId = source.readString();
            giftInfo.giftName = source.readString();
            giftInfo.giftNumberOnetime = source.readString();
            giftInfo.giftPrice = source.readString();
            giftInfo.giftProductType = source.readString();
            giftInfo.invEnough = source.readString();
            giftInfo.remainGiftNumber = source.readString();
            return giftInfo;
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return null;
        }
    };


    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNumberOnetime() {
        return giftNumberOnetime;
    }

    public void setGiftNumberOnetime(String giftNumberOnetime) {
        this.giftNumberOnetime = giftNumberOnetime;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftProductType() {
        return giftProductType;
    }

    public void setGiftProductType(String giftProductType) {
        this.giftProductType = giftProductType;
    }

    public String getInvEnough() {
        return invEnough;
    }

    public void setInvEnough(String invEnough) {
        this.invEnough = invEnough;
    }

    public String getRemainGiftNumber() {
        return remainGiftNumber;
    }

    public void setRemainGiftNumber(String remainGiftNumber) {
        this.remainGiftNumber = remainGiftNumber;
    }

    /**
     * Returning 0 declares that the flattened gift holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // On a supported PatchProxy result nothing is written, and the parcel gets none of the
        // seven strings.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20544, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keep this order identical to createFromParcel; a new field must be written and read at
        // the same position in both.
        dest.writeString(this.giftId);
        dest.writeString(this.giftName);
        dest.writeString(this.giftNumberOnetime);
        dest.writeString(this.giftPrice);
        dest.writeString(this.giftProductType);
        dest.writeString(this.invEnough);
        dest.writeString(this.remainGiftNumber);
    }
}
