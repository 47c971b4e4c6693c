/*
 * Request body for issuing a coupon, which Gson serializes under the six keys in @SerializedName.
 * Each setter returns this, so a request can be built in one chain, for example new
 * SendIssueCouponsParams().setTelephoneNum(phone).setCouponTemplateId(id).setVerifyCode(code).
 * Fields that are never set stay null, and Gson's default settings leave them out of the JSON.
 * toString prints every field but first offers the call to PatchProxy.proxy.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 礼品券发放入参
 */

public class SendIssueCouponsParams {

    /**
     * Static hook that only toString reads, through PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("telephoneNum")
    private String telephoneNum;
    @SerializedName("couponTemplateId")
    private String couponTemplateId;
    @SerializedName("verifyCode")
    private String verifyCode;
    @SerializedName("surname")
    private String surname;
    @SerializedName("sex")
    private String sex;
    @SerializedName("userIntent")
    private String userIntent;

    public String getTelephoneNum() {
        return telephoneNum;
    }

    /**
     * Returning this instead of void lets the setters chain. There is no validation, so any
     * string, empty or null, is stored as given.
     */
    public SendIssueCouponsParams setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
        return this;
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public SendIssueCouponsParams setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
        return this;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public SendIssueCouponsParams setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public String getSurname() {
        return surname;
    }

    public SendIssueCouponsParams setSurname(String surname) {
        this.surname = surname;
        return this;
    }

    public String getSex() {
        return sex;
    }

    public SendIssueCouponsParams setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getUserIntent() {
        return userIntent;
    }

    public SendIssueCouponsParams setUserIntent(String userIntent) {
        this.userIntent = userIntent;
        return this;
    }

    @Override
    public String toString() {
        // Returns the redirect's string when it is supported, skipping the built-in format.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26200, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Wraps each value in single quotes, so a field that was never set prints as 'null', for
        // example telephoneNum='null'.
        return "SendIssueCouponsParams{" +
                "telephoneNum='" + telephoneNum + '\'' +
                ", couponTemplateId='" + couponTemplateId + '\'' +
                ", verifyCode='" + verifyCode + '\'' +
                ", surname='" + surname + '\'' +
                ", sex='" + sex + '\'' +
                ", userIntent='" + userIntent + '\'' +
                '}';
    }
}
