/*
 * Makes BaseRespBean parcelable without adding fields of its own. writeToParcel writes nothing and
 * the Parcel constructor reads nothing, so the two stay in step at zero bytes. CREATOR rebuilds an
 * instance through that constructor unless PatchProxy supports the call.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class CouponsBaseResult extends BaseRespBean implements Parcelable {

    public CouponsBaseResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no bytes; a field added here must also be read in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public CouponsBaseResult(Parcel in) {
    }

    /**
     * parse hands back the PatchProxy result when supported, else an instance from the empty
     * Parcel constructor; newArray returns an array of nulls.
     */
    public static final Creator<CouponsBaseResult> CREATOR = new Creator<CouponsBaseResult>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CouponsBaseResult createFromParcel(Parcel in) {
            return parse(in);
        }

        @Override
        public CouponsBaseResult[] newArray(int size) {
            return createArray(size);
        }

        public CouponsBaseResult parse(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 26172, new Class[]{Parcel.class}, CouponsBaseResult.class);
            if (result.isSupported) {
                return (CouponsBaseResult) result.result;
            }

            return new CouponsBaseResult(in);
        }

        public CouponsBaseResult[] createArray(int size) {
            return new CouponsBaseResult[size];
        }
    };
}
