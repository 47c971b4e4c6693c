/*
 * Carries one coupon's display fields as strings: id and template id, type and type name, title,
 * value, scope, two limit messages, a prompt text and a show tag. Every setter returns this, so a
 * coupon can be filled in one chained expression, for example new
 * MSTCartCouponPageVO().setCouponId(id).setCouponValue(v). No field is parsed or checked here.
 * couponValue and couponType stay as the text received, and any field never set stays null.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSTCartCouponPageVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String couponText;//优惠券提示语
    private String couponShowTag;//循环展示标签，如“折”、“减”
    private String couponId;//优惠券唯一ID
    private String couponTemplateId;//优惠券模板ID
    /**
     * The type code and its name are kept in separate fields, and nothing here keeps the two
     * consistent.
     */
    private String couponType;//优惠券类别，1：公司券；2：商户券
    private String couponTypeName;//优惠券类别名称，1：公司券；2：商户券
    private String couponTitle;//我的调障费用
    /**
     * Kept as text with no arithmetic in this class, so formatting such as decimal places stays
     * exactly as received.
     */
    private String couponValue;//金额
    private String couponScope;//适用
    private String couponLimitValueMsg;//满1000元可用 或 无限制，字段不做解析，直接展示
    private String couponLimitDateMsg;//全国通-2017-10-01至2017-10-01 或 有效期3天

    public String getCouponText() {
        return couponText;
    }

    public MSTCartCouponPageVO setCouponText(String couponText) {
        this.couponText = couponText;
        return this;
    }

    public String getCouponShowTag() {
        return couponShowTag;
    }

    public MSTCartCouponPageVO setCouponShowTag(String couponShowTag) {
        this.couponShowTag = couponShowTag;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    public MSTCartCouponPageVO setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public MSTCartCouponPageVO setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
        return this;
    }

    public String getCouponType() {
        return couponType;
    }

    public MSTCartCouponPageVO setCouponType(String couponType) {
        this.couponType = couponType;
        return this;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public MSTCartCouponPageVO setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
        return this;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public MSTCartCouponPageVO setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
        return this;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public MSTCartCouponPageVO setCouponValue(String couponValue) {
        this.couponValue = couponValue;
        return this;
    }

    public String getCouponScope() {
        return couponScope;
    }

    public MSTCartCouponPageVO setCouponScope(String couponScope) {
        this.couponScope = couponScope;
        return this;
    }

    public String getCouponLimitValueMsg() {
        return couponLimitValueMsg;
    }

    public MSTCartCouponPageVO setCouponLimitValueMsg(String couponLimitValueMsg) {
        this.couponLimitValueMsg = couponLimitValueMsg;
        return this;
    }

    public String getCouponLimitDateMsg() {
        return couponLimitDateMsg;
    }

    public MSTCartCouponPageVO setCouponLimitDateMsg(String couponLimitDateMsg) {
        this.couponLimitDateMsg = couponLimitDateMsg;
        return this;
    }

    @Override
    public String toString() {
        // If a loaded patch claims toString, its string is returned and the field listing below is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24420, new Class[0], String.class);
        // Lists all eleven fields in declaration order, each one quoted. A null field prints as
        // null inside the quotes, so an unset couponId gives couponId='null', and the output
        // cannot tell a null from the literal text null.
        return proxy.isSupported ? (String) proxy.result : "MSTCartCouponPageVO{couponText='" + this.couponText + "', couponShowTag='" + this.couponShowTag + "', couponId='" + this.couponId + "', couponTemplateId='" + this.couponTemplateId + "', couponType='" + this.couponType + "', couponTypeName='" + this.couponTypeName + "', couponTitle='" + this.couponTitle + "', couponValue='" + this.couponValue + "', couponScope='" + this.couponScope + "', couponLimitValueMsg='" + this.couponLimitValueMsg + "', couponLimitDateMsg='" + this.couponLimitDateMsg + "'}";
    }
}
