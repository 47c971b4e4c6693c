/*
 * Refund parameters that add an original reference number to RefundParams and carry their own
 * copies of the card number and bank name. These travel through Android's Parcel: the parent's six
 * strings are written first, then orgRefNo, banKCardNo and bankName. The subclass has its own
 * CREATOR, so unparceling rebuilds a CCBRefundParams rather than a plain RefundParams.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class CCBRefundParams extends RefundParams implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orgRefNo;
    /**
     * These two fields are separate from the private fields of the same names in RefundParams. The
     * getters and setters below override the parent's, so the values set here land only in these
     * copies.
     */
    private String banKCardNo;
    private String bankName;

    public String getOrgRefNo() {
        return orgRefNo;
    }

    public void setOrgRefNo(String orgRefNo) {
        this.orgRefNo = orgRefNo;
    }

    public String getBanKCardNo() {
        return banKCardNo;
    }

    /**
     * Declared to return RefundParams so it overrides the parent's setter with the same signature;
     * callers holding a RefundParams reference reach this copy.
     */
    public RefundParams setBanKCardNo(String banKCardNo) {
        this.banKCardNo = banKCardNo;
        return this;
    }

    public String getBankName() {
        return bankName;
    }

    public RefundParams setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29039, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CCBRefundParams{" +
                "orgRefNo='" + orgRefNo + '\'' +
                ", banKCardNo='" + banKCardNo + '\'' +
                ", bankName='" + bankName + '\'' +
                '}';
    }

    public CCBRefundParams() {
    }

    /**
     * super(in) must run first to consume the parent's six strings; the three reads after it
     * follow the order writeToParcel uses. Swapping either side shifts every later string into the
     * wrong field.
     */
    public CCBRefundParams(Parcel in) {
        super(in);
        this.orgRefNo = in.readString();
        this.banKCardNo = in.readString();
        this.bankName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call, nothing is written here.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29040, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Writes the parent's own card and bank fields, which the overriding setters never touch,
        // before appending this class's values.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orgRefNo);
        dest.writeString(this.banKCardNo);
        dest.writeString(this.bankName);
    }

    /**
     * Its own CREATOR, so readers looking up this class get a CCBRefundParams built by the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CCBRefundParams> CREATOR = new Parcelable.Creator<CCBRefundParams>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CCBRefundParams createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29041, new Class[]{Parcel.class}, CCBRefundParams.class);
            return result.isSupported ? (CCBRefundParams) result.result : new CCBRefundParams(source);
        }

        @Override
        public CCBRefundParams[] newArray(int size) {
            return new CCBRefundParams[size];
        }
    };
}
