package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareFriendsReq;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareMomentsReq;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.list.CouponListBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.AvailableCouponListRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.PosShareParamsRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.ShareFriendCouponImgRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.ShareMomentsCouponImgRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.WxaCodeRequest;

/**
 * 券列表与发券成功页的请求：门店可发的券（任务 1，分页）、分享参数（6）、小程序码（7）、朋友圈图（8）、好友图（9）
 */
public class CouponListImpl extends CouponModelSupport implements CouponListBusiness {

    public CouponListImpl(Object context, RequestDispatcher dispatcher) {
        super(dispatcher, context);
    }

    @Override
    public void queryStoreCoupons(String storeCode, String pageNum, String pageSize) {
        AvailableCouponListRequest request = new AvailableCouponListRequest(storeCode, pageNum, pageSize);
        if (!"1".equals(pageNum)) {
            request.setLoadingType(0);
        }
        send(request, 1);
    }

    /** 券的小程序码（按券模板编号） */
    @Override
    public void queryCouponDetail(int couponsId) {
        send(new WxaCodeRequest(2, String.valueOf(couponsId), "C"), 7);
    }

    @Override
    public void queryShareParams(int type) {
        send(new PosShareParamsRequest(type), 6);
    }

    @Override
    public void queryShareInfo(int type, String scene, String sceneType) {
        send(new WxaCodeRequest(type, scene, sceneType), 7);
    }

    @Override
    public void shareToMoments(CouponShareMomentsReq request) {
        send(new ShareMomentsCouponImgRequest(request), 8);
    }

    @Override
    public void shareToFriends(CouponShareFriendsReq request) {
        send(new ShareFriendCouponImgRequest(request), 9);
    }
}
