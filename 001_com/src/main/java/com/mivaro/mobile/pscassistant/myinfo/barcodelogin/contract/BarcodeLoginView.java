/*
 * Callbacks a barcode-login screen receives: results of checking and confirming a scanned login,
 * server errors and status displays.
 */
package com.mivaro.mobile.pscassistant.myinfo.barcodelogin.contract;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

public interface BarcodeLoginView extends BaseView {
    void onCheckLoginError(String errCode);

    void showSuccessState();

    void onLoginSuccess();

    void onLoginError(String errcode);

    void onServerError();

    void showErrorState();

    void showEmptyViewOnError();
}
