package com.mivaro.mobile.lsy.base;

import android.app.Activity;

/**
 * 发起请求的页面：给出所在的 Activity 与网络状态，并接收请求过程回调。
 */
public interface IBaseView extends RequestCallback {
    Activity getActivity();

    boolean isNetworkAvailable();
}
