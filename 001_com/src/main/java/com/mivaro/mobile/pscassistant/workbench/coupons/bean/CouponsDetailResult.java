/*
 * Holds the response for one coupon's details, which Gson fills from the "data" key into a nested
 * CouponDetail. CouponDetail keeps the coupon's store code, time windows, limits, counts, type
 * codes, amounts and display texts. Only seven of its fields have getters, while toString prints
 * every field. Both toString methods ask PatchProxy first and build the text from the fields only
 * when the proxy does not support the call.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponsDetailResult extends CouponsBaseResult {
    /**
     * Passed to PatchProxy in toString; the proxy's isSupported answer decides whether the
     * built-in text is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until Gson finds a "data" key; getData returns it as is, so callers must handle
     * null.
     */
    @SerializedName("data")
    private CouponDetail data;


    public CouponDetail getData() {
        return data;
    }


    @Override
    public String toString() {
        // If PatchProxy supports the call, its string is returned and the fields below are not
        // read.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26173, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // String concatenation calls CouponDetail.toString, or prints "null" when data was never
        // set.
        return "CouponsDetailResult{" +
                "data=" + data +
                '}';
    }


    /**
     * A plain Gson target with no setters, so every value comes from JSON. Missing keys leave
     * Strings null and the int and long fields at 0.
     */
    public static class CouponDetail {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("storeCode")
        private String storeCode;

        /**
         * JSON key getStartTime maps to the field startTime, and getEndTime to endTime; a rename
         * on either side must keep the annotation in step.
         */
        @SerializedName("getStartTime")
        private String startTime;

        @SerializedName("getEndTime")
        private String endTime;

        /**
         * An int, so an absent key reads as 0, the same as an explicit zero.
         */
        @SerializedName("limitNum")
        private int limitNum;

        @SerializedName("couponSuperPosition")
        private int couponSuperPosition;

        @SerializedName("useStartTime")
        private String useStartTime;

        @SerializedName("useEndTime")
        private String useEndTime;

        //券数量
        @SerializedName("couponCount")
        private int couponCount;

        //可用商品
        @SerializedName("couponScope")
        private String couponScope;

        @SerializedName("couponTemplateId")
        private String couponTemplateId;

        //券种类
        @SerializedName("couponType")
        private int couponType;

        //有效期类型
        @SerializedName("validateType")
        private int validateType;

        //有效期天数
        @SerializedName("validateDays")
        private int validateDays;

        /**
         * Stored as an int straight from JSON; no getter here reads it.
         */
        @SerializedName("valueConfirm")
        private int valueConfirm;

        //每正常单最大抵扣值
        @SerializedName("couponValueMax")
        private long couponValueMax;

        //券面值
        @SerializedName("couponValue")
        private long couponValue;

        //预占金额
        @SerializedName("couponPreValue")
        private long couponPreValue;

        //门槛值
        @SerializedName("couponLimitValue")
        private long couponLimitValue;

        //券标题
        @SerializedName("couponTitle")
        private String couponTitle;

        //券种类名称
        @SerializedName("couponTypeName")
        private String couponTypeName;

        //使用门槛描述
        @SerializedName("couponLimitValueMsg")
        private String couponLimitValueMsg;

        //有效期
        @SerializedName("couponLimitDateMsg")
        private String couponLimitDateMsg;

        @Override
        public String toString() {
            // Same PatchProxy check as the outer toString: a supported call returns the proxy's
            // string instead.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26174, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            // The labels for startTime and endTime use the JSON keys getStartTime and getEndTime,
            // not the field names, and CouponDetail prints as "CouponsDetail".
            return "CouponsDetail{" +
                    "storeCode='" + storeCode + '\'' +
                    ", getStartTime='" + startTime + '\'' +
                    ", getEndTime='" + endTime + '\'' +
                    ", limitNum=" + limitNum +
                    ", couponSuperPosition=" + couponSuperPosition +
                    ", useStartTime='" + useStartTime + '\'' +
                    ", useEndTime='" + useEndTime + '\'' +
                    ", couponCount=" + couponCount +
                    ", couponScope='" + couponScope + '\'' +
                    ", couponTemplateId='" + couponTemplateId + '\'' +
                    ", couponType=" + couponType +
                    ", validateType=" + validateType +
                    ", validateDays=" + validateDays +
                    ", valueConfirm=" + valueConfirm +
                    ", couponValueMax=" + couponValueMax +
                    ", couponValue=" + couponValue +
                    ", couponPreValue=" + couponPreValue +
                    ", couponLimitValue=" + couponLimitValue +
                    ", couponTitle='" + couponTitle + '\'' +
                    ", couponTypeName='" + couponTypeName + '\'' +
                    ", couponLimitValueMsg='" + couponLimitValueMsg + '\'' +
                    ", couponLimitDateMsg='" + couponLimitDateMsg + '\'' +
                    '}';
        }

        public String getCouponLimitDateMsg() {
            return couponLimitDateMsg;
        }

        public String getCouponScope() {
            return couponScope;
        }

        /**
         * Returns the raw long from JSON, or 0 when the key was absent.
         */
        public long getCouponValue() {
            return couponValue;
        }

        public long getCouponPreValue() {
            return couponPreValue;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public String getCouponLimitValueMsg() {
            return couponLimitValueMsg;
        }
    }
}
