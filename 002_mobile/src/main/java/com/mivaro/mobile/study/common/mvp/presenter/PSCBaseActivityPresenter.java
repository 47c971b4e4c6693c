package com.mivaro.mobile.study.common.mvp.presenter;

import com.mivaro.mobile.study.common.mvp.view.PSCIMvpView;
import com.mivaro.mobile.study.common.network.PSCActivityNetTask;

/**
 * 页面的 Presenter 基类：自己就是发请求、收结果的 PSCActivityNetTask，mvpView 在 attachView 与 detachView 之间有值。
 */
public class PSCBaseActivityPresenter<V extends PSCIMvpView> extends PSCActivityNetTask implements PSCPresenter<V> {

    protected V mvpView;

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView(V view) {
        mvpView = null;
        onDestory();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
