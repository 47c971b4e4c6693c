package com.mivaro.mobile.pscassistant.login.view;

import com.mivaro.mobile.pscassistant.common.bean.NetResult2;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 绑定账号第一步（校验账号与手机号）的页面
 */
public interface BindAccountView extends BaseView {
    void onLoadStart();

    void onLoadEnd();

    void onAccountChecked();

    void onAccountError();

    void onPhoneCheck();

    void onBindResult(NetResult2 result);
}
