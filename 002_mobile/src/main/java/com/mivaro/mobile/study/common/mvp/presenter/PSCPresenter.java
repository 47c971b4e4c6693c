package com.mivaro.mobile.study.common.mvp.presenter;

/**
 * Presenter contract that attaches and detaches a view and reports a name.
 */
public interface PSCPresenter<V> {

    void attachView(V view);

    void detachView(V view);

    String getName();
}
