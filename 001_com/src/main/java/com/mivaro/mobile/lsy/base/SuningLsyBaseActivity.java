package com.mivaro.mobile.lsy.base;

import android.os.Bundle;

import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

import com.mivaro.mobile.SuningBaseActivity;

/**
 * 带 MVP 的页面基类：createPresenter 创建 presenter，页面自己实现 BaseView 时 attach 到它，
 * 并让它经本页执行网络任务；销毁时 detach。其余见 SuningBaseActivity。
 */
public class SuningLsyBaseActivity<V extends BasePresenter, T extends BaseView> extends SuningBaseActivity {
    protected V presenter;

    /** 子类返回自己的 presenter；null 表示没有。 */
    public V createPresenter() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            if (this instanceof BaseView) {
                presenter.attachView((BaseView) this);
            }
            presenter.attachActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
