package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter.coupon;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsParams;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.ValidateCouponsResult;
import com.mivaro.mobile.pscassistant.workbench.coupons.contract.CouponsContract;
import com.mivaro.mobile.pscassistant.workbench.coupons.request.CouponSearchRequest;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.ScanPresenter;

/**
 * 扫码或输入券码后校验优惠券能否用于这一单：通过时交回校验结果，不通过时交回服务端的提示。
 */
public class CouponValidatePresenter extends ScanPresenter {
    private static final int VALIDATE = 1;
    private final CouponsContract.CouponsCallback callback;
    private final CouponsContract.CouponsView couponsView;

    public CouponValidatePresenter(SuningLsyBaseActivity activity, CouponsContract.CouponsCallback callback,
                                   CouponsContract.CouponsView couponsView) {
        super(activity);
        this.callback = callback;
        this.couponsView = couponsView;
    }

    public void validateCoupons(ValidateCouponsParams params) {
        CouponSearchRequest request = new CouponSearchRequest(params);
        request.setId(VALIDATE);
        executeTask(request);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (result == null || task.getId() != VALIDATE) {
            return;
        }
        callback.onRequestComplete();
        if (result.isSuccess()) {
            couponsView.onValidateResult((ValidateCouponsResult) result.getData());
        } else {
            couponsView.onValidateError(result.getErrorCode(), result.getErrorMessage());
        }
    }
}
