package com.mivaro.mobile.lsy.base;

/**
 * 交给 presenter 的页面：既是 IBaseView，也是 CallbackRequestDispatcher 的结果监听（BaseMvpFragment 实现）。
 */
public interface BaseActivity extends IBaseView, RequestResultListener {
}
