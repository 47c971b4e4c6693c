package com.mivaro.mobile.pscassistant.workbench.coupons.contract.list;

import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareFriendsReq;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareMomentsReq;

/**
 * 券列表页的请求：门店可发的券（任务 1）、分享参数（任务 6）、小程序码（任务 7）、朋友圈图（任务 8）、好友图（任务 9）
 */
public interface CouponListBusiness {
    void queryStoreCoupons(String storeCode, String pageNum, String pageSize);

    void queryCouponDetail(int couponsId);

    void queryShareParams(int type);

    void queryShareInfo(int type, String scene, String sceneType);

    void shareToMoments(CouponShareMomentsReq request);

    void shareToFriends(CouponShareFriendsReq request);
}
