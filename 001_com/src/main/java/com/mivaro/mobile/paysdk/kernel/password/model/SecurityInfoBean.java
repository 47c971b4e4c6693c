/*
 * Parcelable holder of a user's security settings: verification flags, password state, phone
 * number, a verify token and the list of security types. writeToParcel and readFromParcel must
 * keep the same field order, because a Parcel is read back strictly in sequence. CREATOR rebuilds
 * instances through the Parcel constructor, and the class has no setters.
 */
package com.mivaro.mobile.paysdk.kernel.password.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SecurityInfoBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean needSmsVerify;
    private boolean hasPassword;
    private boolean fingerprintEnabled;//指纹功能是否可用
    private boolean needSetPwd;
    private String mobileNo;//手机号
    private String verifyToken;
    private boolean faceEnabled ;//是否可以使用人脸识别
    private boolean needChangePwd;//是否需要修改密码
    /**
     * Never null after a parcel round trip: a null array comes back as an empty one.
     */
    private String[] securityTypes;//验证方式数组


    public static final Creator<SecurityInfoBean> CREATOR = new Creator<SecurityInfoBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SecurityInfoBean createFromParcel(Parcel source) {
            return createBean(source);
        }

        @Override
        public SecurityInfoBean[] newArray(int size) {
            return createArray(size);
        }

        public SecurityInfoBean createBean(Parcel in){
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12328, new Class[]{Parcel.class}, SecurityInfoBean.class);
            if (result.isSupported) {
                return (SecurityInfoBean) result.result;
            }
            return new SecurityInfoBean(in);
        }

        public SecurityInfoBean[] createArray(int size){
            return new SecurityInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 12326, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Booleans travel as the ints 1 or 0 and are read back with a nonzero check.
        dest.writeInt(needSmsVerify ? 1 : 0);
        dest.writeInt(hasPassword ? 1 : 0);
        dest.writeInt(fingerprintEnabled ? 1 : 0);
        dest.writeInt(needSetPwd ? 1 : 0);

        dest.writeString(mobileNo);
        dest.writeString(verifyToken);
        dest.writeInt(faceEnabled ? 1 : 0);
        dest.writeInt(needChangePwd ? 1 : 0);
        // This length goes ahead of writeStringArray, which writes its own length as well (-1 for
        // null). A null array gives 0 then -1; an empty array gives 0 then 0; two types give 2,
        // then 2 and the two strings.
        if (null != securityTypes) {
            dest.writeInt(securityTypes.length);
        } else {
            dest.writeInt(0);
        }
        dest.writeStringArray(securityTypes);
    }

    public SecurityInfoBean(){

    }

    public SecurityInfoBean(Parcel in){
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        if (PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12327, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads in exactly the order writeToParcel writes, so any change on one side needs the
        // same change on the other.
        needSmsVerify = in.readInt() != 0;
        hasPassword = in.readInt() != 0;
        fingerprintEnabled = in.readInt() != 0;
        needSetPwd = in.readInt() != 0;
        mobileNo = in.readString();
        verifyToken = in.readString();
        faceEnabled = in.readInt() != 0;
        needChangePwd = in.readInt() != 0;
        // The first length chooses the path. Nonzero means readStringArray consumes the second
        // length and the strings, which must match this length. Zero means the single extra int (0
        // or -1) is skipped, leaving an empty array.
        int length = in.readInt();
        securityTypes = new String[length];
        if (0 != length) {
            in.readStringArray(securityTypes);
        } else {
            in.readInt();
        }
    }

    public boolean getHasPassword() {
        return hasPassword;
    }

    public boolean getNeedSmsVerify() {
        return needSmsVerify;
    }

    public String[] getSecurityTypes() {
        return securityTypes;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public boolean getFingerprintEnabled() {
        return fingerprintEnabled;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public boolean getNeedSetPwd() {
        return needSetPwd;
    }

    public boolean getFaceEnabled() {
        return faceEnabled;
    }

    public boolean getNeedChangePwd() {
        return needChangePwd;
    }
}
