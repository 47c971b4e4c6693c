/*
 * Base activity that wraps each screen in a swipe-back layout before the parent's creation logic
 * runs.
 */
package com.mivaro.mobile.pscassistant;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.common.mvp.MvpView;
import com.mivaro.mobile.pscassistant.common.custom.view.SwipeBackLayout;

public abstract class SuningSwipeActivity<V extends BasePresenter, T extends MvpView> extends SuningActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SwipeBackLayout swipeBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16547, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The layout is inflated without a parent and attached before super.onCreate, so it is
            // in place when the parent sets up. When a patch handles onCreate, neither step runs,
            // and super.onCreate does not run either.
            swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.base_swipe, null);
            swipeBackLayout.attachToActivity(this);
            super.onCreate(savedInstanceState);
        }
    }
}
