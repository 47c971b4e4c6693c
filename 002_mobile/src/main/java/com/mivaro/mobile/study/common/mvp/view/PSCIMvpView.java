package com.mivaro.mobile.study.common.mvp.view;

/**
 * View contract with two callbacks, one for load errors, one for no data.
 */
public interface PSCIMvpView<T> {

    void loadError();

    void noData();

}
