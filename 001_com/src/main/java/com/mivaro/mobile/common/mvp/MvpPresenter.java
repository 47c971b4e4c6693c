package com.mivaro.mobile.common.mvp;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;

/**
 * MVP 的 presenter（同 BasePresenter：attachView 绑定页面，detachView 解除）；V 为页面的类型。
 */
@SuppressWarnings("rawtypes")
public class MvpPresenter<V> extends BasePresenter {
}
