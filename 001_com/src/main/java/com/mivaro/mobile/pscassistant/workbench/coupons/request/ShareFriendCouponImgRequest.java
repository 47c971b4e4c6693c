/*
 * Asks the share service, by POST, to build a friend-share coupon image from the fields of a
 * CouponShareFriendsReq kept since construction. getRequestBody turns the coupon-type label into a
 * numeric code in two switches, then adds value, store name, store code and coupon id. The reply
 * binds to CouponDataStringResp and succeeds only with code "000000". Other outcomes are
 * BasicNetResult(false).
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
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareFriendsReq;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareFriendCouponImgRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference and read only when getRequestBody runs, so changes made to it after
     * construction still show up in the body.
     */
    private CouponShareFriendsReq shareFriendsReq;

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        return parseResponse((JSONObject) obj);
    }

    public ShareFriendCouponImgRequest(CouponShareFriendsReq couponShareFriendsReq) {
        this.shareFriendsReq = couponShareFriendsReq;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26270, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.SHARE_SERVICE_URL).append("shareImgs/getFriendCouponImg.do").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // typeIndex starts at 0 because the 代金券 case assigns nothing, and it relies on this
        // default to send couponType "0".
        int typeIndex = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26271, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        ArrayList params = new ArrayList();
        // A null coupon type makes the string switch below throw NullPointerException, and this
        // method has no catch, so the label must be set before the body is built.
        String couponType = this.shareFriendsReq.getCouponType();
        // Map the coupon type label to its numeric code; unknown labels send no type
        switch (couponType) {
            case "代金券":
                break;
            // The codes do not follow label order: 满减券 maps to 2 and 预存券 maps to 1.
            case "满减券":
                typeIndex = 2;
                break;
            case "预存券":
                typeIndex = 1;
                break;
            default:
                // -1 matches no case in the next switch, so no couponType pair is added at all,
                // not even an empty one.
                typeIndex = -1;
                break;
        }
        // Trace: the label 预存券 sets typeIndex 1, which adds couponType "1"; an unlisted label sets
        // -1 and goes straight on to the remaining pairs.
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
        // These four pairs are added in this order whatever the type outcome, after any couponType
        // pair.
        params.add(new BasicNameValuePair("couponValue", this.shareFriendsReq.getCouponValue()));
        params.add(new BasicNameValuePair("storeName", this.shareFriendsReq.getStoreName()));
        params.add(new BasicNameValuePair("storeCode", this.shareFriendsReq.getStoreCode()));
        params.add(new BasicNameValuePair("couponId", this.shareFriendsReq.getCouponId()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 26272, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handler's result is discarded in favour of the one built from the bound bean.
        super.parseResponse(jsonObject);
        try {
            CouponDataStringResp couponDataStringResp = JsonParser.fromJson(jsonObject, CouponDataStringResp.class);
            // A null code from the bean throws inside the try and is reported as false, like any
            // parse failure.
            return GeneralUtils.isNotNull(couponDataStringResp) && couponDataStringResp.getCode().equals("000000") ? new BasicNetResult(true, couponDataStringResp) : new BasicNetResult(false);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are printed, not rethrown, and the caller gets false with no message.
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 26273, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // Transport errors go to the base handler first, then surface as a plain false.
        return new BasicNetResult(false);
    }
}
