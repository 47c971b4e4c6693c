package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品价格上的券：券的标签文字与剩余时间（毫秒，文本形式）
 */
public class VoucherInfoVO implements Parcelable {
    private String voucherLabel;
    private String voucherTime;

    public VoucherInfoVO() {
    }

    public String getVoucherLabel() {
        return voucherLabel;
    }

    public VoucherInfoVO setVoucherLabel(String voucherLabel) {
        this.voucherLabel = voucherLabel;
        return this;
    }

    public String getVoucherTime() {
        return voucherTime;
    }

    public VoucherInfoVO setVoucherTime(String voucherTime) {
        this.voucherTime = voucherTime;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voucherLabel);
        dest.writeString(voucherTime);
    }

    protected VoucherInfoVO(Parcel in) {
        voucherLabel = in.readString();
        voucherTime = in.readString();
    }

    public static final Creator<VoucherInfoVO> CREATOR = new Creator<VoucherInfoVO>() {
        @Override
        public VoucherInfoVO createFromParcel(Parcel source) {
            return new VoucherInfoVO(source);
        }

        @Override
        public VoucherInfoVO[] newArray(int size) {
            return new VoucherInfoVO[size];
        }
    };
}
