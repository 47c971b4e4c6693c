package com.mivaro.mobile.pscassistant.login.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.bean.NetResult2;
import com.mivaro.mobile.pscassistant.login.request.LoginRequest;
import com.mivaro.mobile.pscassistant.login.request.RegisterRequest;
import com.mivaro.mobile.pscassistant.login.request.SetPasswordRequest;
import com.mivaro.mobile.pscassistant.login.view.RegisterView2;

/**
 * 注册第二步：发短信验证码、设密码完成注册，注册后绑定会员账号
 */
public class RegisterPresenter2 extends BasePresenter<RegisterView2> {

    public RegisterPresenter2(RegisterView2 view) {
        attachView(view);
    }

    public void sendVerifyCode(String account, String scene, boolean isForce, String sessionCode, String uuid) {
        RegisterRequest request = new RegisterRequest(account, scene, String.valueOf(isForce), sessionCode, uuid);
        request.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    getView().onVerifyCodeSent();
                } else if (result != null) {
                    getView().onVerifyCodeResult(result);
                }
            }
        });
        request.execute();
    }

    public void register(String account, String password, String checkCode, String scene, String sessionCode, String uuid) {
        SetPasswordRequest request = new SetPasswordRequest(account, password, checkCode, scene, sessionCode, uuid);
        request.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    getView().onRegisterSuccess();
                } else if (result != null && result.getData() instanceof NetResult2) {
                    getView().onRegisterFailed(new com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult(false, ((NetResult2) result.getData()).getMsg()));
                } else {
                    getView().onRegisterFailed(new com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult(2, ""));
                }
            }
        });
        request.execute();
    }

    /**
     * 把会员号绑定到刚注册的门店账号
     */
    public void bindAccount(String account, String type, String checkCode, String custNo) {
        LoginRequest request = new LoginRequest(account, checkCode, type, custNo);
        request.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    getView().showBindSuccessDialog();
                } else {
                    getView().showBindFailDialog();
                }
            }
        });
        request.execute();
    }
}
