/*
 * Routes the coupon-detail screen's requests to four business objects and turns their network
 * replies back into view callbacks. Each public method only forwards its arguments to one business
 * object built in the constructor. Replies arrive later through onNetResult, which picks a handler
 * by the task id. The handlers check success, cast the payload where one is expected, and call the
 * matching success or failure method on the view. A payload that cannot be cast, or is empty, is
 * reported as a failure and its task is passed to the statistics helper, while replies with an
 * unlisted id are dropped.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsDetailResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.SendIssueCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.CouponDetailView;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.CouponErrorView;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.DetailBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.DistributeBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.detail.ShareBusiness;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.CouponDetailImpl;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.CouponDistributeImpl;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.CouponListModel;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.CouponShareImpl;

/**
 * 优惠券详情的Presenter
 */
public class CouponDetailPresenter extends BasePresenter<CouponDetailView> {

    /**
     * Tag for the log lines written when a reply payload fails its cast.
     */
    private static final String logTag = CouponDetailPresenter.class.getSimpleName();

    private DetailBusiness detailBusiness;
    /**
     * Holds a DistributeBusiness implementation, and queryCouponRecords is the only call that goes
     * through it.
     */
    private DistributeBusiness shareBusiness;
    /**
     * Holds a ShareBusiness implementation, and distributeCoupon is the only call that goes
     * through it, so trace calls by the field's type rather than its name.
     */
    private ShareBusiness distributeBusiness;

    /**
     * Serves both queryCouponDetailById and reportError.
     */
    private CouponErrorView errorHandler;

    /**
     * Each business object receives this presenter, so its network replies come back to
     * onNetResult here, and the activity is handed on as its context.
     */
    public CouponDetailPresenter(SuningActivity context) {
        detailBusiness = new CouponDetailImpl(this, context);
        shareBusiness = new CouponDistributeImpl(this, context);
        distributeBusiness = new CouponShareImpl(this, context);
        errorHandler = new CouponListModel(this, context);
    }

    /**
     * 查询优惠券详情
     */
    public void queryCoupons(String storeCode, String shortLinkId) {
        detailBusiness.queryCoupons(storeCode, shortLinkId);
    }

    /**
     * 发放优惠券
     */
    public void distributeCoupon(SendIssueCouponsParams params) {
        distributeBusiness.distributeCoupon(params);
    }

    public void queryCouponRecords(String code) {
        shareBusiness.queryCouponRecords(code);
    }

    public void queryCouponDetailById(String couponsId) {
        errorHandler.queryCouponDetailById(couponsId);
    }

    public void reportError(int code, String message, String couponCode) {
        errorHandler.reportError(code, message, couponCode);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        // The base class sees every reply first, before any of the null checks below.
        super.onNetResult(task, result);
        // A reply with no task or result, or one that arrives after the view is detached, is
        // dropped, so no view callback runs.
        if (task == null || result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 4:
                handleSimpleResult(result);
                break;
            case 5:
                handleCouponDetailResult(task, result);
                break;
            case 7:
                handleShareResult(task, result);
                break;
            case 2:
                handleUpdateResult(task, result);
                break;
            case 3:
                handleAuxResult(result);
                break;
            default:
                break;
        }
    }

    private void handleShareResult(SuningJsonTask task, SuningNetResult result) {
        if (result.isSuccess()) {
            CouponDataValueResp data = null;
            try {
                // A payload of another type throws ClassCastException here, which is logged and
                // leaves data null, so the view gets a failure instead of a crash.
                data = (CouponDataValueResp) result.getData();
            } catch (Exception e) {
                SuningLog.e(logTag, "onNetResult: " + e);
            }
            // An empty inner data also counts as failure, so the view gets code -1 with an empty
            // message and the task goes to the statistics helper.
            if (data == null || data.getData() == null) {
                view.onShareDataFail(-1, "");
                StatisticsToolsUtil.bizCustomData(task);
            } else {
                view.onShareDataSuccess(data);
            }
        } else {
            // On a server error the server's own code and message are passed on unchanged.
            view.onShareDataFail(result.getErrorCode(), result.getErrorMessage());
        }
    }

    private void handleCouponDetailResult(SuningJsonTask task, SuningNetResult result) {
        if (result.isSuccess()) {
            CouponsDetailResult data = null;
            try {
                data = (CouponsDetailResult) result.getData();
            } catch (Exception e) {
                SuningLog.e(logTag, "onGetCouponsDetailResult: " + e);
            }
            // Only a null payload fails here, because the inner data is not checked, unlike the
            // share handler.
            if (data != null) {
                view.onCouponsDetailSuccess(data);
            } else {
                // 数据无法解析时以错误码25回调
                view.onCouponsDetailFail(25, result.getErrorMessage());
                StatisticsToolsUtil.bizCustomData(task);
            }
        } else {
            view.onCouponsDetailFail(result.getErrorCode(), result.getErrorMessage());
        }
    }

    /**
     * Only success or failure is passed on and the payload is never read, which is also true of
     * the two handlers below.
     */
    private void handleUpdateResult(SuningJsonTask task, SuningNetResult result) {
        if (result.isSuccess()) {
            view.onDistributeReportSuccess();
        } else {
            view.onDistributeReportFail(result.getErrorCode(), result.getErrorMessage());
        }
    }

    private void handleAuxResult(SuningNetResult result) {
        if (result.isSuccess()) {
            view.onDistributeTrackSuccess();
        } else {
            view.onDistributeTrackFail(result.getErrorCode(), result.getErrorMessage());
        }
    }

    private void handleSimpleResult(SuningNetResult result) {
        if (result.isSuccess()) {
            view.onSendIssueCouponsSuccess();
        } else {
            view.onSendIssueCouponsFail(result.getErrorCode(), result.getErrorMessage());
        }
    }
}
