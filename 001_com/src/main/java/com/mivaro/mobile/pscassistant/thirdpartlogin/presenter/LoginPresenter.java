/*
 * Drives the login screen. login forwards the params to a LoginInteractor, which runs a
 * BindStoreRequest with this presenter as its dispatcher. onNetResult maps the reply onto the
 * attached LoginView, either as success or as failure with the server's error code and message.
 */
package com.mivaro.mobile.pscassistant.thirdpartlogin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.thirdpartlogin.contract.LoginContract;
import com.mivaro.mobile.pscassistant.thirdpartlogin.interactor.LoginInteractor;
import com.mivaro.mobile.pscassistant.thirdpartlogin.model.AuthLoginParams;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LoginContract.LoginSubmitter interactor;

    public LoginPresenter(SuningActivity activity) {
        // Passing this makes the presenter the interactor's RequestDispatcher, and the
        // interactor's constructor attaches the activity to it.
        interactor = new LoginInteractor(activity, this);
    }

    public void login(AuthLoginParams loginParams) {
        if (!PatchProxy.proxy(new Object[]{loginParams}, this, changeQuickRedirect, false, 25682, new Class[]{AuthLoginParams.class}, Void.TYPE).isSupported) {
            interactor.submit(loginParams);
        }
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (!PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 25683, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            // Base handling runs before the view is told of the outcome.
            super.onNetResult(task, result);
            // The view is not called if the task, the result or the view is null. The task type is
            // not checked, so any task result that reaches here is treated as a login outcome.
            if (null != task && view != null && null != result) {
                if (result.isSuccess()) {
                    view.onLoginSuccess();
                } else {
                    view.onLoginFailed(result.getErrorCode(), result.getErrorMessage());
                }
            }
        }
    }
}
