/*
 * Asks the model which store a coupon belongs to and reports only success or failure to the view.
 * The reply handler ignores the task id, so every reply the model sends here is treated as this
 * query's answer.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.CouponReturnView;
import com.mivaro.mobile.pscassistant.workbench.coupons.model.StoreCouponModel;

/**
 * 查询优惠券的Presenter
 */
public class StoreCouponPresenter extends BasePresenter<CouponReturnView> {

    private StoreCouponModel storeBusiness;

    public StoreCouponPresenter(SuningActivity context) {
        // The model is given this presenter, so its replies reach onNetResult.
        this.storeBusiness = new StoreCouponModel(this, context);
    }

    public void queryCouponStore(String serviceStoreCode, String couponCode) {
        storeBusiness.queryCouponStore(serviceStoreCode, couponCode);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // A missing result or a detached view drops the reply.
        if (result == null || view == null) {
            return;
        }
        // The payload is never read, so the view gets no data on success and the server code and
        // message on failure.
        if (result.isSuccess()) {
            view.onQueryCouponStoreSuccess();
        } else {
            view.onQueryCouponStoreFail(result.getErrorCode(), result.getErrorMessage());
        }
    }
}
