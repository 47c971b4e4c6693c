package com.mivaro.mobile.pscassistant.login.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.login.request.LoginRequest;
import com.mivaro.mobile.pscassistant.login.request.RegisterRequest;
import com.mivaro.mobile.pscassistant.login.view.BindAccount2View;

/**
 * 绑定账号第二步：发短信验证码，凭验证码绑定
 */
public class BindAccount2Presenter extends BasePresenter<BindAccount2View> {

    public BindAccount2Presenter(BindAccount2View view) {
        attachView(view);
    }

    public void sendCode(String account) {
        RegisterRequest request = new RegisterRequest(account, "BIND_SEND", "false", "", "");
        request.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (isViewAttached() && result != null && result.isSuccess()) {
                    getView().onCodeSent();
                }
            }
        });
        request.execute();
    }

    public void bindAccount(String account, String type, String checkCode, String custNo) {
        if (isViewAttached()) {
            getView().onLoadStart();
        }
        LoginRequest request = new LoginRequest(account, checkCode, type, custNo);
        request.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadEnd();
                if (result != null && result.isSuccess()) {
                    getView().onBindSuccess();
                } else {
                    getView().onBindFailed();
                }
            }
        });
        request.execute();
    }
}
