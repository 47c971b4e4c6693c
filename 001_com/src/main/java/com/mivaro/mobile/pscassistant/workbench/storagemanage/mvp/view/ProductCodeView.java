package com.mivaro.mobile.pscassistant.workbench.storagemanage.mvp.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 编辑串码V
 */
public interface ProductCodeView extends BaseView {

    void showLoading();

    void hideLoading();

    void onSaveSuccess();

    void onSaveFailure();
}
