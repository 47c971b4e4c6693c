package com.mivaro.mobile.lsy.base;

import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.lsy.base.immersionbar.ImmersionBar;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 带 MVP 的页面基类：presenter 由子类在 onCreate 中用 createPresenter 建出并绑定。其余见 SuningBaseActivity。
 */
public class SuningLsyBaseActivity<V extends BasePresenter, T extends BaseView> extends SuningBaseActivity {
    protected V presenter;

    /** 子类返回自己的 presenter；null 表示没有。 */
    public V createPresenter() {
        return null;
    }

    /** 沉浸式状态栏，darkFont 为 true 时状态栏文字用深色 */
    public void initBar(boolean darkFont) {
        ImmersionBar.with(this).statusBarDarkFont(darkFont).init();
    }
}
