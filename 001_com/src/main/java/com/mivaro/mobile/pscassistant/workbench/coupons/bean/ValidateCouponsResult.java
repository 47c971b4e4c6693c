package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 券码校验的结果：可用时 data 为这张券在本单上的优惠（券号、名称、优惠金额、优惠码等）
 */
public class ValidateCouponsResult extends CouponsBaseResult {

    private Data data;

    public ValidateCouponsResult() {
    }

    protected ValidateCouponsResult(Parcel in) {
        super(in);
        setCode(in.readString());
        setMsg(in.readString());
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(getCode());
        dest.writeString(getMsg());
        dest.writeParcelable(data, flags);
    }

    public static final Creator<ValidateCouponsResult> CREATOR = new Creator<ValidateCouponsResult>() {
        @Override
        public ValidateCouponsResult createFromParcel(Parcel in) {
            return new ValidateCouponsResult(in);
        }

        @Override
        public ValidateCouponsResult[] newArray(int size) {
            return new ValidateCouponsResult[size];
        }
    };

    public static class Data implements Parcelable {
        private String couponId;
        private String couponName;
        private String couponTemplateId;
        private String couponTypeName;
        /** 1：需向顾客收取预收款后才能用 */
        private int couponTypeCode;
        private double discountAmount;
        private String discountCode;
        private long couponPreAmount;
        private String couponLimitMsg;
        private String couponDateMsg;

        public Data() {
        }

        protected Data(Parcel in) {
            couponId = in.readString();
            couponName = in.readString();
            couponTemplateId = in.readString();
            couponTypeName = in.readString();
            couponTypeCode = in.readInt();
            discountAmount = in.readDouble();
            discountCode = in.readString();
            couponPreAmount = in.readLong();
            couponLimitMsg = in.readString();
            couponDateMsg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(couponId);
            dest.writeString(couponName);
            dest.writeString(couponTemplateId);
            dest.writeString(couponTypeName);
            dest.writeInt(couponTypeCode);
            dest.writeDouble(discountAmount);
            dest.writeString(discountCode);
            dest.writeLong(couponPreAmount);
            dest.writeString(couponLimitMsg);
            dest.writeString(couponDateMsg);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponTemplateId() {
            return couponTemplateId;
        }

        public void setCouponTemplateId(String couponTemplateId) {
            this.couponTemplateId = couponTemplateId;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        public int getCouponTypeCode() {
            return couponTypeCode;
        }

        public void setCouponTypeCode(int couponTypeCode) {
            this.couponTypeCode = couponTypeCode;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getDiscountCode() {
            return discountCode;
        }

        public void setDiscountCode(String discountCode) {
            this.discountCode = discountCode;
        }

        public long getCouponPreAmount() {
            return couponPreAmount;
        }

        public void setCouponPreAmount(long couponPreAmount) {
            this.couponPreAmount = couponPreAmount;
        }

        public String getCouponLimitMsg() {
            return couponLimitMsg;
        }

        public void setCouponLimitMsg(String couponLimitMsg) {
            this.couponLimitMsg = couponLimitMsg;
        }

        public String getCouponDateMsg() {
            return couponDateMsg;
        }

        public void setCouponDateMsg(String couponDateMsg) {
            this.couponDateMsg = couponDateMsg;
        }
    }
}
