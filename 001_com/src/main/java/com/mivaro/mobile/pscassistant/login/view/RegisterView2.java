package com.mivaro.mobile.pscassistant.login.view;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 注册第二步（短信验证码与密码）的页面
 */
public interface RegisterView2 extends BaseView {
    void onPageLeave();

    void onPageReset();

    void onVerifyCodeSent();

    void onVerifyCodeResult(SuningNetResult result);

    void onRegisterSuccess();

    void onRegisterFailed(SuningNetResult result);

    void showBindSuccessDialog();

    void showBindFailDialog();
}
