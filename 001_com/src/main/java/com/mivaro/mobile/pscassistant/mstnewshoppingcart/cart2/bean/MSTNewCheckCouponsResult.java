/*
 * Response for a coupon check. In addition to BaseRespBean it holds one Data object describing the
 * coupon: id, template, type, name, title, value, scope text, and the amount and validity
 * messages. Setters on both classes return the object itself, so calls chain, for example new
 * Data().setCouponId(id).setCouponValue(v). Each class's toString prints its fields, and the outer
 * output nests the inner one. Either toString returns the patch's text instead when a Robust patch
 * supports it.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 适用此优惠劵的商品返回结果
 */

public class MSTNewCheckCouponsResult extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * data is null until setData is called, and toString then prints data=null.
     */
    private Data data;


    @Override
    public String toString() {
        // When a patch supports toString, its string is returned as is and the text below is not
        // built.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24426,
                new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // With data set, the inner Data.toString appears here, e.g.
        // MSTNewCheckCouponsResult{data=Data{couponId='A1', ...}}.
        return "MSTNewCheckCouponsResult{" +
                "data=" + data +
                '}';
    }


    /**
     * Get the value of property 'data'
     */
    public Data getData() {
        return data;
    }

    /**
     * Returns this instead of void so the call can be chained after construction.
     */
    public MSTNewCheckCouponsResult setData(Data data) {
        this.data = data;
        return this;
    }

    /**
     * Because it is a static nested class, a Data can be created without an outer result object.
     * Every field is a string, couponValue included, so no amount is parsed here.
     */
    public static class Data {
        private String couponId; //优惠劵id
        private String couponTemplateId;  //优惠劵模板编号
        private String couponType; //优惠劵类型
        private String couponTypeName;    //优惠劵名称
        /**
         * couponTitle has no note of its own; it is stored separately from couponTypeName, and
         * toString prints both.
         */
        private String couponTitle;
        private String couponValue;   //优惠劵面值
        private String couponScope;//优惠劵使用范围描述
        private String couponLimitValueMsg;//金额
        private String couponLimitDateMsg;//有效期

        /**
         * This hook belongs to Data and is separate from the outer class's hook, so each toString
         * is patched on its own.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Get the value of property 'couponId'
         */
        public String getCouponId() {
            return couponId;
        }

        /**
         * Each Data setter stores the value and returns this, e.g.
         * data.setCouponType(t).setCouponTitle(x).
         */
        public Data setCouponId(String couponId) {
            this.couponId = couponId;
            return this;
        }

        /**
         * Get the value of property 'couponTemplateId'
         */
        public String getCouponTemplateId() {
            return couponTemplateId;
        }

        public Data setCouponTemplateId(String couponTemplateId) {
            this.couponTemplateId = couponTemplateId;
            return this;
        }

        /**
         * Get the value of property 'couponType'
         */
        public String getCouponType() {
            return couponType;
        }

        public Data setCouponType(String couponType) {
            this.couponType = couponType;
            return this;
        }

        /**
         * Get the value of property 'couponTypeName'
         */
        public String getCouponTypeName() {
            return couponTypeName;
        }

        public Data setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
            return this;
        }

        /**
         * Get the value of property 'couponTitle'
         */
        public String getCouponTitle() {
            return couponTitle;
        }

        public Data setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
            return this;
        }

        /**
         * Get the value of property 'couponValue'
         */
        public String getCouponValue() {
            return couponValue;
        }

        public Data setCouponValue(String couponValue) {
            this.couponValue = couponValue;
            return this;
        }

        /**
         * Get the value of property 'couponScope'
         */
        public String getCouponScope() {
            return couponScope;
        }

        public Data setCouponScope(String couponScope) {
            this.couponScope = couponScope;
            return this;
        }

        /**
         * Get the value of property 'couponLimitValueMsg'
         */
        public String getCouponLimitValueMsg() {
            return couponLimitValueMsg;
        }

        public Data setCouponLimitValueMsg(String couponLimitValueMsg) {
            this.couponLimitValueMsg = couponLimitValueMsg;
            return this;
        }

        /**
         * Get the value of property 'couponLimitDateMsg'
         */
        public String getCouponLimitDateMsg() {
            return couponLimitDateMsg;
        }

        public Data setCouponLimitDateMsg(String couponLimitDateMsg) {
            this.couponLimitDateMsg = couponLimitDateMsg;
            return this;
        }

        @Override
        public String toString() {
            // When a patch supports this call, its text replaces the field listing below.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24427,
                    new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
            // Each field is printed in single quotes; with only couponId set to "A1" the output
            // starts Data{couponId='A1', couponTemplateId='null', and every unset field shows
            // 'null'.
            return "Data{" +
                    "couponId='" + couponId + '\'' +
                    ", couponTemplateId='" + couponTemplateId + '\'' +
                    ", couponType='" + couponType + '\'' +
                    ", couponTypeName='" + couponTypeName + '\'' +
                    ", couponTitle='" + couponTitle + '\'' +
                    ", couponValue='" + couponValue + '\'' +
                    ", couponScope='" + couponScope + '\'' +
                    ", couponLimitValueMsg='" + couponLimitValueMsg + '\'' +
                    ", couponLimitDateMsg='" + couponLimitDateMsg + '\'' +
                    '}';
        }
    }

}
