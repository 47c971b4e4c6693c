/*
 * Holds the parsed reply for a customer coupon query. Gson maps the JSON key data onto a list of
 * FsCouponInfoVO entries, and each entry is a flat holder of ten string coupon fields bound by
 * explicit SerializedName keys. Nothing here computes or validates anything. Callers read the
 * values through the getters once the parse has filled the fields.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

public class CustomerCouponResp extends BaseRespBean {
    /**
     * This field is static, so Gson skips it by default and it never takes part in the JSON
     * mapping. Its type comes from the Robust library.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This stays null when the reply has no data key, and an empty JSON array gives an empty list,
     * so callers must handle both cases. The getter returns the stored list itself rather than a
     * copy, so changes made through it show in this response.
     */
    @SerializedName("data")
    private List<FsCouponInfoVO> data;

    public List<FsCouponInfoVO> getData() {
        return data;
    }

    public void setData(List<FsCouponInfoVO> data) {
        this.data = data;
    }

    /**
     * Every field is kept as a String, including couponValue and couponStatus. Any numeric or
     * status comparison must therefore parse or match text outside this class. A key missing from
     * the JSON leaves its field null.
     */
    public static class FsCouponInfoVO {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The SerializedName keys equal the field names here, so renaming a Java field does not
         * change the JSON key it reads.
         */
        @SerializedName("couponNo")
        private String couponNo;
        @SerializedName("couponTemplateId")
        private String couponTemplateId;
        @SerializedName("couponType")
        private String couponType;
        @SerializedName("couponTypeName")
        private String couponTypeName;
        @SerializedName("couponTitle")
        private String couponTitle;
        @SerializedName("couponValue")
        private String couponValue;
        @SerializedName("couponScope")
        private String couponScope;
        @SerializedName("couponLimitValueMsg")
        private String couponLimitValueMsg;
        @SerializedName("couponLimitDateMsg")
        private String couponLimitDateMsg;
        @SerializedName("couponStatus")
        private String couponStatus;

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public String getCouponTemplateId() {
            return couponTemplateId;
        }

        public void setCouponTemplateId(String couponTemplateId) {
            this.couponTemplateId = couponTemplateId;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public String getCouponScope() {
            return couponScope;
        }

        public void setCouponScope(String couponScope) {
            this.couponScope = couponScope;
        }

        public String getCouponLimitValueMsg() {
            return couponLimitValueMsg;
        }

        public void setCouponLimitValueMsg(String couponLimitValueMsg) {
            this.couponLimitValueMsg = couponLimitValueMsg;
        }

        public String getCouponLimitDateMsg() {
            return couponLimitDateMsg;
        }

        public void setCouponLimitDateMsg(String couponLimitDateMsg) {
            this.couponLimitDateMsg = couponLimitDateMsg;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }
    }
}
