/*
 * Requests share data for a coupon through a list business object and reports the reply to the
 * share view. requestQrCode starts the query, and the reply returns through onNetResult, where
 * only task id 7 is handled. showError lets other code push a failure straight to the view without
 * a network call.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.list.CouponListBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.list.CouponShareView;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.CouponListImpl;

/**
 * 优惠券分享的Presenter
 */
public class CouponSharePresenter extends BasePresenter<CouponShareView> {

    private static final String logTag = CouponSharePresenter.class.getSimpleName();

    private CouponListBusiness couponBusiness;

    public CouponSharePresenter(SuningActivity context) {
        // The business object receives this presenter, so its reply reaches onNetResult.
        couponBusiness = new CouponListImpl(context, this);
    }

    /**
     * showError passes the given code and message to the view as a share-data failure.
     */
    /** 发券成功页的小程序码（type、scene、sceneType 见 WxaCodeRequest） */
    public void requestQrCode(int type, String scene, String sceneType) {
        couponBusiness.queryShareInfo(type, scene, sceneType);
    }

    /**
     * couponCode is not used, and nothing happens once the view is detached.
     */
    public void showError(int code, String message, String couponCode) {
        if (view != null) {
            view.onShareDataFail(code, message);
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A missing result or a detached view drops the reply.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 7:
                if (result.isSuccess()) {
                    CouponDataValueResp data = null;
                    try {
                        // A wrong payload type is caught and logged, leaving data null, so the
                        // branch below reports -1 with an empty message and hands the task to the
                        // statistics helper.
                        data = (CouponDataValueResp) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(logTag, "onNetResult: " + e);
                    }
                    if (data == null || data.getData() == null) {
                        view.onShareDataFail(-1, "");
                        StatisticsToolsUtil.bizCustomData(task);
                    } else {
                        view.onShareDataSuccess(data);
                    }
                } else {
                    view.onShareDataFail(result.getErrorCode(), result.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }
}
