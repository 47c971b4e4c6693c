/*
 * Request parameters for querying coupons that add no fields of their own. All data and its parcel
 * layout come from CouponsInfoBean; this class only supplies its own Parcelable.Creator so the
 * object comes back as this subtype after a round trip.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 调用接口获取优惠券信息 入参
 */
public class QueryCouponsParams extends CouponsInfoBean implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported redirect suppresses the parent's write entirely.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 26192, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands all writing to the parent. The parent's Parcel constructor, reached through
        // super(in), must read the same sequence.
        super.writeToParcel(dest, flags);
    }

    public QueryCouponsParams() {
    }

    public QueryCouponsParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<QueryCouponsParams> CREATOR = new Parcelable.Creator<QueryCouponsParams>() {
        @Override
        public QueryCouponsParams createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 26193, new Class[]{Parcel.class}, QueryCouponsParams.class);
            if (result.isSupported) {
                return (QueryCouponsParams) result.result;
            }
            // Rebuilding through this constructor, not the parent's, keeps the result a
            // QueryCouponsParams.
            return new QueryCouponsParams(source);
        }

        @Override
        public QueryCouponsParams[] newArray(int size) {
            return new QueryCouponsParams[size];
        }
    };
}
