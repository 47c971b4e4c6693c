/*
 * Refund parameters that add no fields to RefundParams, so the parcel layout is exactly the
 * parent's six strings. The class exists as its own type: its CREATOR rebuilds a
 * JiexinRefundParams, so the concrete type survives a trip through a Parcel.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class JiexinRefundParams extends RefundParams implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JiexinRefundParams() {
    }

    /**
     * Reads only the parent's strings; there is nothing of its own to restore.
     */
    public JiexinRefundParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call, nothing is written.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29042, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.writeToParcel(dest, flags);
    }

    /**
     * Needed so unparceling returns this subclass instead of a plain RefundParams.
     */
    public static final Parcelable.Creator<JiexinRefundParams> CREATOR = new Parcelable.Creator<JiexinRefundParams>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public JiexinRefundParams createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29043, new Class[]{Parcel.class}, JiexinRefundParams.class);
            return result.isSupported ? (JiexinRefundParams) result.result : new JiexinRefundParams(source);
        }

        @Override
        public JiexinRefundParams[] newArray(int size) {
            return new JiexinRefundParams[size];
        }
    };
}
