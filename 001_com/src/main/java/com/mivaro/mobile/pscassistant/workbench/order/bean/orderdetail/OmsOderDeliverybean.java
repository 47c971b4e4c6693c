/*
 * Extends OrderDeliveryBean with delivery and install times, B2B order code, state, state text and
 * time tip, placeholder strings, factory name and phone, and an install flag and tip, and moves
 * all of it through an Android Parcel. writeToParcel lets the superclass write its part first and
 * then writes the eleven fields declared here. The Parcel constructor mirrors this by calling
 * super(in) and then reading the same eleven fields in the same order.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class OmsOderDeliverybean extends OrderDeliveryBean {
    /**
     * Static hook read by the PatchProxy.proxy calls in writeToParcel and CREATOR. Inside this
     * class, the name resolves to this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String deliveryTime;
    private String installTime;
    private String b2bOrderCode;
    private String b2bOrderStateText;
    private String b2bOrderState;
    /**
     * Sent with writeStringList and read with createStringArrayList, so a null list survives as
     * null.
     */
    private List<String> placeHolderStr;
    private String b2bOrderTimeTip;
    private String factoryPhone;

    private String factoryName;
    private String installFlag;
    private String installTip;

    public String getInstallTip() {
        return installTip;
    }

    public void setInstallTip(String installTip) {
        this.installTip = installTip;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getInstallFlag() {
        return installFlag;
    }

    public void setInstallFlag(String installFlag) {
        this.installFlag = installFlag;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getB2bOrderCode() {
        return b2bOrderCode;
    }

    public void setB2bOrderCode(String b2bOrderCode) {
        this.b2bOrderCode = b2bOrderCode;
    }

    public String getB2bOrderStateText() {
        return b2bOrderStateText;
    }


    public String getB2bOrderState() {
        return b2bOrderState;
    }

    public void setB2bOrderState(String b2bOrderState) {
        this.b2bOrderState = b2bOrderState;
    }

    public void setB2bOrderStateText(String b2bOrderStateText) {
        this.b2bOrderStateText = b2bOrderStateText;
    }

    public List<String> getPlaceHolderStr() {
        return placeHolderStr;
    }

    public void setPlaceHolderStr(List<String> placeHolderStr) {
        this.placeHolderStr = placeHolderStr;
    }

    public String getB2bOrderTimeTip() {
        return b2bOrderTimeTip;
    }

    public void setB2bOrderTimeTip(String b2bOrderTimeTip) {
        this.b2bOrderTimeTip = b2bOrderTimeTip;
    }

    public String getFactoryPhone() {
        return factoryPhone;
    }

    public void setFactoryPhone(String factoryPhone) {
        this.factoryPhone = factoryPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the proxy result isSupported, neither the superclass data nor the fields below are
        // written.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false,
                27987, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            // Superclass data must go first, because super(in) in the Parcel constructor reads it
            // before any field of this class; moving either side would misalign every read after
            // it.
            super.writeToParcel(dest, flags);
            // From here the order is the contract with the Parcel constructor: deliveryTime,
            // installTime, b2bOrderCode, b2bOrderStateText, b2bOrderState, placeHolderStr,
            // b2bOrderTimeTip, factoryPhone, factoryName, installFlag, installTip. The getter
            // order differs; only this sequence matters.
            dest.writeString(this.deliveryTime);
            dest.writeString(this.installTime);
            dest.writeString(this.b2bOrderCode);
            dest.writeString(this.b2bOrderStateText);
            dest.writeString(this.b2bOrderState);
            dest.writeStringList(this.placeHolderStr);
            dest.writeString(this.b2bOrderTimeTip);
            dest.writeString(this.factoryPhone);
            dest.writeString(this.factoryName);
            dest.writeString(this.installFlag);
            dest.writeString(this.installTip);
        }
    }

    public OmsOderDeliverybean() {
    }

    public OmsOderDeliverybean(Parcel in) {
        // Consumes the superclass part of the parcel before the reads below, matching the
        // super.writeToParcel call.
        super(in);
        this.deliveryTime = in.readString();
        this.installTime = in.readString();
        this.b2bOrderCode = in.readString();
        this.b2bOrderStateText = in.readString();
        this.b2bOrderState = in.readString();
        this.placeHolderStr = in.createStringArrayList();
        this.b2bOrderTimeTip = in.readString();
        this.factoryPhone = in.readString();
        this.factoryName = in.readString();
        this.installFlag = in.readString();
        this.installTip = in.readString();
    }

    /**
     * createFromParcel gives PatchProxy the first chance to return an instance. Otherwise it calls
     * the Parcel constructor, which also restores the superclass part through super(in).
     */
    public static final Creator<OmsOderDeliverybean> CREATOR = new Creator<OmsOderDeliverybean>() {
        @Override
        public OmsOderDeliverybean createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                    27988, new Class[]{Parcel.class}, OmsOderDeliverybean.class);
            return result.isSupported ? (OmsOderDeliverybean) result.result : new OmsOderDeliverybean(source);
        }

        @Override
        public OmsOderDeliverybean[] newArray(int size) {
            // Returns an array of the given size with all slots null.
            return new OmsOderDeliverybean[size];
        }
    };
}
