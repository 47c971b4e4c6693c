package com.mivaro.mobile.pscassistant.login.view;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 注册第一步（校验手机号）的页面
 */
public interface RegisterView extends BaseView {
    void onLoadStart();

    void onLoadEnd();

    /** 需要图形验证码 */
    void onVerifyCodeNeeded();

    void onVerifyCodeNotNeeded();

    /** 手机号可以注册，验证码已发出 */
    void onPhoneVerified();

    void handleRegisterResult(SuningNetResult result);
}
