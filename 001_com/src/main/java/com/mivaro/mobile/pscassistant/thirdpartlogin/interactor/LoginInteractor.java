/*
 * Turns a login submission into a BindStoreRequest and hands it to the RequestDispatcher given at
 * construction, which executes the network task. This class never sees the reply; it only starts
 * the request.
 */
package com.mivaro.mobile.pscassistant.thirdpartlogin.interactor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.thirdpartlogin.contract.LoginContract;
import com.mivaro.mobile.pscassistant.thirdpartlogin.model.AuthLoginParams;
import com.mivaro.mobile.pscassistant.thirdpartlogin.task.BindStoreRequest;

public class LoginInteractor implements LoginContract.LoginSubmitter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher presenter;

    public LoginInteractor(SuningActivity activity, RequestDispatcher presenter) {
        this.presenter = presenter;
        // The activity is attached at construction, so the dispatcher is bound to it before any
        // submit call executes a task.
        this.presenter.attachActivity(activity);
    }

    @Override
    public void submit(AuthLoginParams params) {
        // If an installed Robust patch supports this call, the patch replaces the body and no
        // request is sent.
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 25681, new Class[]{AuthLoginParams.class}, Void.TYPE).isSupported) {
            BindStoreRequest request = new BindStoreRequest(params);
            presenter.executeTask(request);
        }
    }
}
