/*
 * Builds a POST to the share service's getMomentsCouponImg.do with coupon details from a
 * CouponShareMomentsReq. getRequestBody maps the coupon-type label to a code the same way the
 * friend-share request does, reformats the validity text and adds a fixed usage-rule string. A
 * reply counts as success only when it binds to CouponDataStringResp with code "000000". Every
 * other parsed or failed reply becomes BasicNetResult(false).
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataStringResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareMomentsReq;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareMomentsCouponImgRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference from construction, and its getters run only at body-build time, so the
     * bean must be filled before the request is sent.
     */
    private CouponShareMomentsReq shareMomentsReq;

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        return parseResponse((JSONObject) obj);
    }

    public ShareMomentsCouponImgRequest(CouponShareMomentsReq couponShareMomentsReq) {
        this.shareMomentsReq = couponShareMomentsReq;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26274, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.SHARE_SERVICE_URL).append("shareImgs/getMomentsCouponImg.do").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // typeIndex starts at 0 because the 代金券 case assigns nothing, and it relies on this
        // default to send couponType "0".
        int typeIndex = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26275, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        ArrayList params = new ArrayList();
        // A null label throws NullPointerException in the string switch, and nothing here catches
        // it.
        String couponType = this.shareMomentsReq.getCouponType();
        // Map the coupon type label to its numeric code; unknown labels send no type
        switch (couponType) {
            case "代金券":
                break;
            case "满减券":
                // For example, a 满减券 coupon is sent as couponType "2", while 预存券 is sent as "1".
                typeIndex = 2;
                break;
            case "预存券":
                typeIndex = 1;
                break;
            default:
                // An unlisted label leaves the body with no couponType pair.
                typeIndex = -1;
                break;
        }
        switch (typeIndex) {
            case 0:
                params.add(new BasicNameValuePair("couponType", "0"));
                break;
            case 1:
                params.add(new BasicNameValuePair("couponType", "1"));
                break;
            case 2:
                params.add(new BasicNameValuePair("couponType", "2"));
                break;
            default:
                break;
        }
        // Compared with the friend-share body, this one also sends couponDesc, couponValidTime and
        // couponRegular.
        params.add(new BasicNameValuePair("couponValue", this.shareMomentsReq.getCouponValue()));
        params.add(new BasicNameValuePair("couponDesc", this.shareMomentsReq.getCouponDesc()));
        params.add(new BasicNameValuePair("storeName", this.shareMomentsReq.getStoreName()));
        // The two replacements must run in this order: "-" becomes "." first, then "至" becomes
        // "-", so a value shaped "A-B至C-D" becomes "A.B-C.D". Reversed, the new dash would also be
        // turned into a dot. A null validity text throws NullPointerException here.
        params.add(new BasicNameValuePair("couponValidTime", this.shareMomentsReq.getCouponValidTime().replace("-", ".").replace("至", "-")));
        // The usage rule is a constant string, not a value taken from the bean.
        params.add(new BasicNameValuePair("couponRegular", "每张券使用一次"));
        params.add(new BasicNameValuePair("storeCode", this.shareMomentsReq.getStoreCode()));
        params.add(new BasicNameValuePair("couponId", this.shareMomentsReq.getCouponId()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 26276, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base parseResponse runs for its side effects; its return value is dropped.
        super.parseResponse(jsonObject);
        try {
            CouponDataStringResp couponDataStringResp = JsonParser.fromJson(jsonObject, CouponDataStringResp.class);
            // If getCode() returns null, the equals call throws inside the try, so the outcome is
            // still false.
            return GeneralUtils.isNotNull(couponDataStringResp) && couponDataStringResp.getCode().equals("000000") ? new BasicNetResult(true, couponDataStringResp) : new BasicNetResult(false);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and swallowed, and the caller gets false with no detail.
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 26277, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // After the base handler sees the error, the caller gets only a false result.
        return new BasicNetResult(false);
    }
}
