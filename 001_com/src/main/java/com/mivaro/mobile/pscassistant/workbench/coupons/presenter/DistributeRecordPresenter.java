/*
 * Queries distribution records and coupon batch text through one model and turns the replies to
 * ids 1001 and 1003 into view callbacks. Both ids follow one pattern. A successful non-null
 * payload is cast and passed to its own success callback, and every other outcome ends in the same
 * onQueryFail with no code or message. Only the empty-payload case is also recorded for
 * statistics.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataTextResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponValuesBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.GetDistributeCouponRecordListResp;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.DistributeRecordModel;
import com.mivaro.mobile.pscassistant.workbench.coupons.view.DistributeRecordView;

/**
 * 优惠券分发列表的Presenter
 */
public class DistributeRecordPresenter extends BasePresenter2<DistributeRecordView> {

    private DistributeRecordModel recordBusiness;

    public DistributeRecordPresenter(BaseActivity context) {
        // The model receives this presenter, so its replies come back to onNetResult.
        recordBusiness = new DistributeRecordModel(this, context);
    }

    public void queryDistributeRecords(CouponValuesBean values) {
        recordBusiness.queryDistributeRecords(values);
    }

    public void queryCouponBatch(String code) {
        recordBusiness.queryCouponBatch(code);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A missing result or a detached view drops the reply.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 1001:
                if (result.isSuccess()) {
                    // GeneralUtils.isNotNull gates the cast, and an empty payload goes to
                    // onQueryFail after a statistics record.
                    if (GeneralUtils.isNotNull(result.getData())) {
                        GetDistributeCouponRecordListResp resp = (GetDistributeCouponRecordListResp) result.getData();
                        view.onDistributeRecordsSuccess(resp);
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        view.onQueryFail();
                    }
                } else {
                    view.onQueryFail();
                }
                break;
            case 1003:
                if (result.isSuccess()) {
                    // The batch reply follows the same check, with the record-list type replaced
                    // by the text response type.
                    if (GeneralUtils.isNotNull(result.getData())) {
                        CouponDataTextResp resp = (CouponDataTextResp) result.getData();
                        view.onCouponBatchSuccess(resp);
                    } else {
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
