package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.os.Bundle;

import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.ScanPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;

/**
 * 收银页的基类。两个 presenter：收银 presenter（presenter，页面建好后 onViewCreated，销毁时 onViewDestroyed），
 * 以及收款方式/扫码 presenter（payPresenter，建好后 onCreate，销毁时 onDestroy）。
 */
public abstract class MSTPayBaseActivity<T extends PayValidationCallback> extends SuningActivity {
    protected T presenter;
    protected ScanPresenter payPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters are created after super.onCreate, so subclasses must call super first
        // before using them.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.onViewCreated();
        }
        payPresenter = createPayPresenter();
        if (payPresenter != null) {
            payPresenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onViewDestroyed();
        }
        // The presenters are null after this. Callbacks that arrive later must not use them.
        presenter = null;
        if (payPresenter != null) {
            payPresenter.onDestroy();
        }
        payPresenter = null;
    }

    /**
     * 子类以 initPresenter 或 createPresenter3 提供收银 presenter；默认取页面的 presenter（createPresenter 的结果），
     * 它是收银 presenter 时。
     */
    public T initPresenter() {
        return createPresenter3();
    }

    @SuppressWarnings("unchecked")
    public T createPresenter3() {
        Object pagePresenter = super.presenter;
        return pagePresenter instanceof PayValidationCallback ? (T) pagePresenter : null;
    }

    /** 收款方式/扫码 presenter，默认取 createScanPresenter */
    protected ScanPresenter createPayPresenter() {
        return createScanPresenter();
    }

    protected ScanPresenter createScanPresenter() {
        return null;
    }
}
