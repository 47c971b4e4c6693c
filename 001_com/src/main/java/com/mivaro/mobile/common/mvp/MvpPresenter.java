package com.mivaro.mobile.common.mvp;

/**
 * MVP 的 presenter：attachView 绑定页面，detachView 解除。
 */
public class MvpPresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
