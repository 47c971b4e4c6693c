/*
 * Presenter for the payment options view. It owns a CartPresenter built around itself and the
 * hosting activity, and it receives network results in onNetResult. After the base class handles a
 * result, it stops if the result or the attached view is missing; otherwise it only reads the task
 * id.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.model.CartPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.view.PaymentOptionsView;

public class SubmitResultPresenter extends BasePresenter<PaymentOptionsView> {

    private CartPresenter cartPresenter;

    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitResultPresenter(SuningLsyBaseActivity suningLsyBaseActivity) {
        // CartPresenter gets this presenter as its first argument and the activity as its second.
        cartPresenter = new CartPresenter(this, suningLsyBaseActivity);
    }

    @Override
    public void onNetResult(SuningJsonTask suningJsonTask, SuningNetResult result) {
        // When a Robust patch claims this method, the patched code runs and the rest of this body
        // is skipped.
        if (PatchProxy.proxy(new Object[]{suningJsonTask, result}, this, changeQuickRedirect, false, 24822, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(suningJsonTask, result);
        // Runs after the base class has seen the result, so the base handling happens even when
        // the result or view is null.
        if (result == null || this.view == null) {
            return;
        }
        suningJsonTask.getId();
    }
}
