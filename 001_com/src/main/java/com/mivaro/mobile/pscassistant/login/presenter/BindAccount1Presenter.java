package com.mivaro.mobile.pscassistant.login.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.bean.NetResult2;
import com.mivaro.mobile.pscassistant.login.request.RegisterRequest;
import com.mivaro.mobile.pscassistant.login.view.BindAccountView;

/**
 * 绑定账号第一步：账号是否可绑定、手机号是否已绑定
 */
public class BindAccount1Presenter extends BasePresenter<BindAccountView> {

    public BindAccount1Presenter(BindAccountView view) {
        attachView(view);
    }

    public void checkAccount(String account) {
        send(account, "BIND_ACCOUNT", true);
    }

    public void checkPhone(String phone) {
        send(phone, "BIND_PHONE", false);
    }

    private void send(String phone, String scene, final boolean accountCheck) {
        if (isViewAttached()) {
            getView().onLoadStart();
        }
        RegisterRequest request = new RegisterRequest(phone, scene, "false", "", "");
        request.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadEnd();
                boolean success = result != null && result.isSuccess();
                if (accountCheck) {
                    if (success) {
                        getView().onAccountChecked();
                    } else {
                        getView().onAccountError();
                    }
                } else if (result != null && result.getData() instanceof NetResult2) {
                    getView().onBindResult((NetResult2) result.getData());
                } else {
                    getView().onPhoneCheck();
                }
            }
        });
        request.execute();
    }
}
