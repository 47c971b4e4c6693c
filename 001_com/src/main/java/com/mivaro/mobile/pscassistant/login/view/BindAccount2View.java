package com.mivaro.mobile.pscassistant.login.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 绑定账号第二步（短信验证码）的页面
 */
public interface BindAccount2View extends BaseView {
    void onLoadStart();

    void onLoadEnd();

    void onCodeSent();

    void onBindSuccess();

    void onBindFailed();
}
