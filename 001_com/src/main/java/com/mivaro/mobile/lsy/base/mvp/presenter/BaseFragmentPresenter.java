package com.mivaro.mobile.lsy.base.mvp.presenter;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * Fragment 用的 presenter。
 */
public class BaseFragmentPresenter<V extends BaseView> extends BasePresenter2<V> {
}
