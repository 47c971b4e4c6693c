/*
 * A Parcelable holder for the strings attached to an order item, copied by the Android parcel
 * mechanism: writeToParcel writes all nine strings in one fixed order, and the Parcel constructor,
 * which CREATOR calls, reads them back in that same order. Each guarded method first asks the
 * Robust PatchProxy whether a patch handles the call. If it does, the method returns or exits with
 * that result instead of running its own body. Only prolongRepairBtn is interpreted here, through
 * showProlongBtn; the other fields pass through as raw strings.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PosOrderItemBtn implements Parcelable {
    /**
     * Static hook that PatchProxy consults. writeToParcel does not write it, so it is not part of
     * the parcelled state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String noticeBossPayBtn;
    private String logisticsBtn;
    private String installServiceBtn;
    private String returnExchangeBtn;
    private String returnExchangeTip;
    private String returnExchangeRecordBtn;

    private String prolongRepairBtn;
    private String repairServiceBtn;

    private String afterSaleBtn;

    public String getProlongRepairBtn() {
        return prolongRepairBtn;
    }

    public void setProlongRepairBtn(String prolongRepairBtn) {
        this.prolongRepairBtn = prolongRepairBtn;
    }

    /**
     * Returns true only when prolongRepairBtn is exactly "1". Calling equals on the literal keeps
     * a null field from throwing, so null, "0" or " 1" all give false.
     */
    public boolean showProlongBtn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28012, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return "1".equals(prolongRepairBtn);
    }

    public String getRepairServiceBtn() {
        return repairServiceBtn;
    }

    public void setRepairServiceBtn(String repairServiceBtn) {
        this.repairServiceBtn = repairServiceBtn;
    }

    public String getNoticeBossPayBtn() {
        return noticeBossPayBtn;
    }

    public void setNoticeBossPayBtn(String noticeBossPayBtn) {
        this.noticeBossPayBtn = noticeBossPayBtn;
    }

    public String getLogisticsBtn() {
        return logisticsBtn;
    }

    public void setLogisticsBtn(String logisticsBtn) {
        this.logisticsBtn = logisticsBtn;
    }

    public String getInstallServiceBtn() {
        return installServiceBtn;
    }

    public void setInstallServiceBtn(String installServiceBtn) {
        this.installServiceBtn = installServiceBtn;
    }

    public String getReturnExchangeBtn() {
        return returnExchangeBtn;
    }

    public void setReturnExchangeBtn(String returnExchangeBtn) {
        this.returnExchangeBtn = returnExchangeBtn;
    }

    public String getReturnExchangeTip() {
        return returnExchangeTip;
    }

    public void setReturnExchangeTip(String returnExchangeTip) {
        this.returnExchangeTip = returnExchangeTip;
    }

    public String getReturnExchangeRecordBtn() {
        return returnExchangeRecordBtn;
    }

    public void setReturnExchangeRecordBtn(String returnExchangeRecordBtn) {
        this.returnExchangeRecordBtn = returnExchangeRecordBtn;
    }

    public String getAfterSaleBtn() {
        return afterSaleBtn;
    }

    public void setAfterSaleBtn(String afterSaleBtn) {
        this.afterSaleBtn = afterSaleBtn;
    }

    public PosOrderItemBtn() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in an order that differs from the field declarations: repairServiceBtn,
     * afterSaleBtn and prolongRepairBtn come last. The Parcel constructor reads in this same
     * order, so any change here must be mirrored there or values land in the wrong fields. flags
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 28013, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(noticeBossPayBtn);
        dest.writeString(logisticsBtn);
        dest.writeString(installServiceBtn);
        dest.writeString(returnExchangeBtn);
        dest.writeString(returnExchangeTip);
        dest.writeString(returnExchangeRecordBtn);
        dest.writeString(repairServiceBtn);
        dest.writeString(afterSaleBtn);
        dest.writeString(prolongRepairBtn);
    }

    /**
     * Factory Android uses to unparcel. createFromParcel delegates to the Parcel constructor
     * unless a patch supplies the object, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<PosOrderItemBtn> CREATOR = new Creator<PosOrderItemBtn>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PosOrderItemBtn createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 28014, new Class[]{Parcel.class}, PosOrderItemBtn.class);
            if (result.isSupported) {
                return (PosOrderItemBtn) result.result;
            }
            return new PosOrderItemBtn(source);
        }

        @Override
        public PosOrderItemBtn[] newArray(int size) {
            return new PosOrderItemBtn[size];
        }
    };

    /**
     * Rebuilds an instance by reading strings positionally, in exactly the order writeToParcel
     * wrote them. A field written as null reads back as null.
     */
    public PosOrderItemBtn(Parcel in) {
        this.noticeBossPayBtn = in.readString();
        this.logisticsBtn = in.readString();
        this.installServiceBtn = in.readString();
        this.returnExchangeBtn = in.readString();
        this.returnExchangeTip = in.readString();
        this.returnExchangeRecordBtn = in.readString();
        this.repairServiceBtn = in.readString();
        this.afterSaleBtn = in.readString();
        this.prolongRepairBtn = in.readString();
    }
}
