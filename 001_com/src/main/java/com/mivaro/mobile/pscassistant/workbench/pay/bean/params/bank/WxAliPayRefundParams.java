/*
 * Refund parameters for QR-code refunds that add one qrCodeParam string to RefundParams. It
 * inherits Parcelable and appends qrCodeParam after the parent's six strings, with its own CREATOR
 * rebuilding this subclass.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class WxAliPayRefundParams extends RefundParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written and read after all parent fields, so it is always the seventh string in the parcel.
     */
    private String qrCodeParam;

    public String getQrCodeParam() {
        return qrCodeParam;
    }

    public void setQrCodeParam(String qrCodeParam) {
        this.qrCodeParam = qrCodeParam;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29048, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints only qrCodeParam; the six inherited fields are not part of this text.
        return "WxAliPayRefundParams{" + "qrCodeParam='" + qrCodeParam + '\'' + '}';
    }

    public WxAliPayRefundParams() {
    }

    /**
     * super(in) consumes the parent's six strings first, leaving the cursor on qrCodeParam.
     */
    public WxAliPayRefundParams(Parcel in) {
        super(in);
        this.qrCodeParam = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call, neither the parent's fields nor qrCodeParam is written.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29049, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Parent fields go first so the order matches the Parcel constructor above.
        super.writeToParcel(dest, flags);
        dest.writeString(this.qrCodeParam);
    }

    /**
     * Its own CREATOR, so unparceling yields a WxAliPayRefundParams with qrCodeParam restored.
     */
    public static final Parcelable.Creator<WxAliPayRefundParams> CREATOR = new Parcelable.Creator<WxAliPayRefundParams>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WxAliPayRefundParams createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29050, new Class[]{Parcel.class}, WxAliPayRefundParams.class);
            return result.isSupported ? (WxAliPayRefundParams) result.result : new WxAliPayRefundParams(source);
        }

        @Override
        public WxAliPayRefundParams[] newArray(int size) {
            return new WxAliPayRefundParams[size];
        }
    };
}
