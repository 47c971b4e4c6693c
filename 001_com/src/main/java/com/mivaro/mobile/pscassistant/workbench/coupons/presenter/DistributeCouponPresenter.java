/*
 * Queries the coupon distribution list through its model and reports the one reply id it handles,
 * 1002, to the view. A success with a non-null payload is cast to the record response and passed
 * on. A null payload is recorded for statistics and then reported the same way as a server error,
 * through onQueryFail with no code or message.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponCodesBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponRecordResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.DistributeCouponModel;
import com.mivaro.mobile.pscassistant.workbench.coupons.view.DistributeCouponView;

/**
 * 优惠券分发列表的Presenter
 */
public class DistributeCouponPresenter extends BasePresenter2<DistributeCouponView> {

    private DistributeCouponModel couponBusiness;

    public DistributeCouponPresenter(BaseActivity context) {
        // The model receives this presenter, so its replies arrive in onNetResult.
        couponBusiness = new DistributeCouponModel(this, context);
    }

    public void queryDistributeCoupons(CouponCodesBean values) {
        couponBusiness.queryDistributeCoupons(values);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A missing result or a detached view drops the reply.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 1002:
                if (result.isSuccess()) {
                    if (GeneralUtils.isNotNull(result.getData())) {
                        CouponRecordResp resp = (CouponRecordResp) result.getData();
                        view.onDistributeCouponsSuccess(resp);
                    } else {
                        // The statistics record is made only for the empty-payload case, not for
                        // server errors.
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onQueryFail();
                    }
                } else {
                    view.onQueryFail();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Array replies get only the base class handling.
     */
    @Override
    public void onNetArrayResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onNetArrayResult(task, result);
    }
}
