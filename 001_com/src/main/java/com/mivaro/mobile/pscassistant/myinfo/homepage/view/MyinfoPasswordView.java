package com.mivaro.mobile.pscassistant.myinfo.homepage.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 修改密码
 */
public interface MyinfoPasswordView extends BaseView {
    void onLoading();

    void onLoadFinished();

    void onChangeSuccess();

    /** scene 为失败的任务 id */
    void onChangeFailed(int scene);
}
