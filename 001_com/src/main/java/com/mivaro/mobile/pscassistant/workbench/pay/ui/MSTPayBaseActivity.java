package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.os.Bundle;

import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;

public abstract class MSTPayBaseActivity<T extends PayValidationCallback> extends SuningActivity{
    protected T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate, so subclasses must call super first
        // before using it.
        presenter = initPresenter();
        presenter.onViewCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onViewDestroyed();
        // The presenter is null after this. Callbacks that arrive later must not use it.
        presenter = null;
    }
    /**
     * 子类以 initPresenter、createPresenter3 或页面的 createPresenter 提供收银 presenter
     */
    public T initPresenter() {
        return createPresenter3();
    }

    @SuppressWarnings("unchecked")
    public T createPresenter3() {
        return (T) createPresenter();
    }
}
