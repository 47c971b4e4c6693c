/*
 * Sets up a screen in a fixed order on creation: content layout, bar, views, then data. Subclasses
 * supply the layout ids, the title-bar choice and the two init steps. The layout must be in place
 * before initViews so its views can be found, and initData runs last so it can rely on what
 * initViews prepared.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.base;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;

/**
 * @类名： BaseActivity
 * @描述： 子类的父类
 */
public abstract class BaseActivity<V extends BasePresenter, T extends BaseView> extends SuningActivity<V, T>
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch supports this method, PatchProxy.proxy runs it and isSupported is
        // true, so the original body is skipped; the same guard opens the other methods in these
        // classes.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24930, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // 设置根布局
        if (hasTitleBar()) {
            setContentView(getLayoutId(), hasTitleBar());
        } else {
            setContentView(getLayoutId(), getTitleLayoutId());
        }
        // 初始化
        initBar(false);
        // 初始化控件
        initViews(savedInstanceState,hasTitleBar());
        // 加载数据
        initData();
    }

    public abstract int getTitleLayoutId();

    public abstract boolean hasTitleBar();

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState, boolean hasTitleBar);

    public abstract void initData();
}
