package com.mivaro.mobile.common.mvp;

/**
 * MVP 的页面：创建自己的 presenter。
 */
public interface MvpView<V, P extends MvpPresenter<V>> {
    P createPresenter();
}
