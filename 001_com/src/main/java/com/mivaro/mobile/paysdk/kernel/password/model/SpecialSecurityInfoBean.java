/*
 * Parcelable wrapper that pairs a security key string with a nested SecurityInfoBean. The key is
 * written first and the nested bean second, and readFromParcel reads them back in that same order.
 * CREATOR builds instances through the Parcel constructor. Only the nested bean has a getter.
 */
package com.mivaro.mobile.paysdk.kernel.password.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SpecialSecurityInfoBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Carried through the parcel, but this class has no accessor for it.
     */
    private String securityKey;
    private SecurityInfoBean securityInfo;

    public SecurityInfoBean getSecurityInfo() {
        return securityInfo;
    }

    public static final Creator<SpecialSecurityInfoBean> CREATOR = new Creator<SpecialSecurityInfoBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SpecialSecurityInfoBean createFromParcel(Parcel source) {
            return createBean(source);
        }

        @Override
        public SpecialSecurityInfoBean[] newArray(int size) {
            return createArray(size);
        }

        public SpecialSecurityInfoBean createBean(Parcel in){
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12332, new Class[]{Parcel.class}, SpecialSecurityInfoBean.class);
            if (result.isSupported) {
                return (SpecialSecurityInfoBean) result.result;
            }
            return new SpecialSecurityInfoBean(in);
        }

        public SpecialSecurityInfoBean[] createArray(int size){
            return new SpecialSecurityInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 12330, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(securityKey);
        // writeParcelable records the bean's class name before its data, or a null marker when
        // there is no bean, so a null securityInfo comes back as null.
        dest.writeParcelable(securityInfo, flags);
    }

    public SpecialSecurityInfoBean() {

    }

    public SpecialSecurityInfoBean(Parcel in) {
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        if (PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12331, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        securityKey = in.readString();
        // SecurityInfoBean's own class loader is passed so the nested type can be resolved when
        // the parcel is read; the object comes from that class's CREATOR.
        securityInfo = in.readParcelable(SecurityInfoBean.class.getClassLoader());
    }

}
