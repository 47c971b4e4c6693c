package com.mivaro.mobile.lsy.base;

/**
 * MVP 的 Fragment 基类：createPresenter 默认取 getPresenter；页面已加入且有 presenter 时才可加载数据。
 * 它也是交给 presenter 的 BaseActivity（结果监听）。
 */
public class BaseMvpFragment<P> extends BaseFragment<P> implements BaseActivity {

    @Override
    public P createPresenter() {
        return getPresenter();
    }

    public P getPresenter() {
        return presenter;
    }

    /** 页面已加入 Activity 且 presenter 已建好。 */
    public boolean canLoadData() {
        return isAdded() && presenter != null;
    }
}
