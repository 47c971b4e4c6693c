/*
 * Drives the store coupon list screen by forwarding list, detail, share-parameter and two share
 * requests to one list business object, then mapping each reply to list-view callbacks by task id.
 * Every handled id follows the same pattern. On success the payload is cast to that id's response
 * type, and a failed cast, a null payload or a null inner data becomes a -1 failure with an empty
 * message plus a statistics record. On a server error the server's code and message are passed on.
 * The list reply also carries back the page number and size it was requested with.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataStringResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareFriendsReq;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponShareMomentsReq;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.PosShareParamsResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryStoreCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.list.CouponListBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.list.CouponListView;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.CouponListImpl;

import java.util.List;

/**
 * 查询门店优惠券列表的Presenter
 */
public class CouponsPresenter extends BasePresenter<CouponListView> {

    private static final String logTag = CouponsPresenter.class.getSimpleName();

    private CouponListBusiness couponBusiness;

    public CouponsPresenter(SuningActivity context) {
        // Passing this presenter makes the business object's replies arrive in onNetResult.
        couponBusiness = new CouponListImpl(context, this);
    }

    public void queryStoreCoupons(String shopCode, String pageNum, String pageSize) {
        // The id 1 handler later reads the page values back out of the request body, by the names
        // pageNum and pageSize.
        couponBusiness.queryStoreCoupons(shopCode, pageNum, pageSize);
    }

    public void queryCouponDetail(int couponsId) {
        couponBusiness.queryCouponDetail(couponsId);
    }

    public void shareToMoments(CouponShareMomentsReq request) {
        couponBusiness.shareToMoments(request);
    }

    /** 分享参数（小程序原始 id、页面路径、网页地址），结果回 onShareParamsSuccess / onShareParamsFail */
    public void queryShareParams(int type) {
        couponBusiness.queryShareParams(type);
    }

    public void shareToFriends(CouponShareFriendsReq request) {
        couponBusiness.shareToFriends(request);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A missing result or a detached view drops the reply.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 1:
                // 从请求参数中取回分页信息，回调时带回
                String pageNum = "", pageSize = "";
                // The values are taken from the request itself rather than from presenter state,
                // so each reply carries the page it was asked for.
                List<NameValuePair> params = task.getRequestBody();
                for (int i = 0; i < params.size(); ++i) {
                    NameValuePair param = params.get(i);
                    if ("pageNum".equals(param.getName())) {
                        pageNum = param.getValue();
                    } else if ("pageSize".equals(param.getName())) {
                        pageSize = param.getValue();
                    }
                }
                // Both outcomes carry the page values read above.
                if (result.isSuccess()) {
                    QueryStoreCouponsResult data = null;
                    try {
                        // A wrong payload type is logged and leaves data null, which falls into
                        // the -1 failure below.
                        data = (QueryStoreCouponsResult) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(logTag, "onNetResult: " + e);
                    }
                    if (data == null || data.getData() == null) {
                        view.onQueryStoreCouponsFail(-1, "", pageNum, pageSize);
                        StatisticsToolsUtil.bizCustomData(task);
                    } else {
                        view.onQueryStoreCouponsSuccess(data, pageNum, pageSize);
                    }
                } else {
                    view.onQueryStoreCouponsFail(result.getErrorCode(), result.getErrorMessage(), pageNum, pageSize);
                }
                break;
            // Id 7 is reported here through the coupon-detail callbacks, while the share and
            // detail presenters report id 7 as share data.
            case 7:
                if (result.isSuccess()) {
                    CouponDataValueResp data = null;
                    try {
                        data = (CouponDataValueResp) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(logTag, "onNetResult: " + e);
                    }
                    if (data == null || data.getData() == null) {
                        view.onCouponDetailFail(-1, "");
                        StatisticsToolsUtil.bizCustomData(task);
                    } else {
                        view.onCouponDetailSuccess(data);
                    }
                } else {
                    view.onCouponDetailFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            // Ids 8 and 9 read the same string response type and share onShareFail. They differ
            // only in the success callback, which is moments for 8 and friends for 9.
            case 8:
                if (result.isSuccess()) {
                    CouponDataStringResp data = null;
                    try {
                        data = (CouponDataStringResp) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(logTag, "onNetResult: " + e);
                    }
                    if (data == null || data.getData() == null) {
                        view.onShareFail(-1, "");
                        StatisticsToolsUtil.bizCustomData(task);
                    } else {
                        view.onShareMomentsSuccess(data);
                    }
                } else {
                    view.onShareFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            case 9:
                if (result.isSuccess()) {
                    CouponDataStringResp data = null;
                    try {
                        data = (CouponDataStringResp) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(logTag, "onNetResult: " + e);
                    }
                    if (data == null || data.getData() == null) {
                        view.onShareFail(-1, "");
                        StatisticsToolsUtil.bizCustomData(task);
                    } else {
                        view.onShareFriendsSuccess(data);
                    }
                } else {
                    view.onShareFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            // Share parameters have their own fail callback rather than onShareFail.
            case 6:
                if (result.isSuccess()) {
                    PosShareParamsResp data = null;
                    try {
                        data = (PosShareParamsResp) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(logTag, "onNetResult: " + e);
                    }
                    if (data == null || data.getData() == null) {
                        view.onShareParamsFail(-1, "");
                        StatisticsToolsUtil.bizCustomData(task);
                    } else {
                        view.onShareParamsSuccess(data);
                    }
                } else {
                    view.onShareParamsFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }
}
