package com.mivaro.mobile.lsy.base;

/**
 * 请求的过程回调：发出请求前 showLoading，结果到达后 hideLoading 再 onLoadComplete。
 */
public interface RequestCallback {
    void showLoading();

    void hideLoading();

    void onLoadComplete();
}
