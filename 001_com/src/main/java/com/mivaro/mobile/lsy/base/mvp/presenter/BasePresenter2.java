package com.mivaro.mobile.lsy.base.mvp.presenter;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 第二版 presenter，与 BasePresenter 相同。
 */
public class BasePresenter2<V extends BaseView> extends BasePresenter<V> {
}
