package com.mivaro.mobile.pscassistant.login.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.login.request.RegisterRequest;
import com.mivaro.mobile.pscassistant.login.view.RegisterView;

/**
 * 注册第一步：校验手机号，通过时服务端发出短信验证码
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view) {
        attachView(view);
    }

    /**
     * 打开页面：先不要求图形验证码，校验失败次数多了由服务端要求
     */
    public void start() {
        if (isViewAttached()) {
            getView().onVerifyCodeNotNeeded();
        }
    }

    public void register(Boolean needVerifyCode, String phone, String scene, boolean isForce, String verifyCode, String uuid) {
        if (isViewAttached()) {
            getView().onLoadStart();
        }
        RegisterRequest request = new RegisterRequest(phone, scene, String.valueOf(isForce),
                Boolean.TRUE.equals(needVerifyCode) ? verifyCode : "", Boolean.TRUE.equals(needVerifyCode) ? uuid : "");
        request.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadEnd();
                if (result != null && result.isSuccess()) {
                    getView().onPhoneVerified();
                }
                getView().handleRegisterResult(result);
            }
        });
        request.execute();
    }
}
