package com.mivaro.mobile.lsy.base.mvp.presenter;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;

/**
 * MVP 的 presenter：页面创建时 attachView，销毁时 detachView；网络任务经 RequestDispatcher 执行。
 */
public class BasePresenter<V extends BaseView> extends RequestDispatcher {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        detachActivity();
    }

    /** 解除 view 的绑定（它仍是绑定的 view 时）。 */
    public void detachView(V view) {
        if (this.view == view) {
            detachView();
        }
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
