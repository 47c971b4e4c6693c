package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.os.Bundle;

import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.BasePayPresenter;

/**
 * 订单列表页的基类：presenter 为订单收款 presenter（子类在 areaLayout 里取用），页面建好后 onViewCreated，
 * 销毁时 onViewDestroyed。
 */
public class BasePayFragment extends BaseMvpFragment<BasePayPresenter> {

    /** 与 presenter 相同 */
    protected BasePayPresenter areaLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        areaLayout = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            presenter.onViewCreated();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onViewDestroyed();
        }
        super.onDestroy();
        areaLayout = null;
    }
}
