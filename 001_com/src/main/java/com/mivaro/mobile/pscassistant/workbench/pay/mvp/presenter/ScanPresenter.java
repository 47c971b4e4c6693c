package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 扫码页与收银页的 presenter 基类：页面创建后 onCreate，销毁时 onDestroy（解除页面与请求）。
 */
public class ScanPresenter extends BasePresenter<BaseView> {

    public ScanPresenter() {
    }

    public ScanPresenter(SuningLsyBaseActivity activity) {
        if (activity != null) {
            attachActivity(activity);
        }
    }

    public void onCreate() {
    }

    public void onDestroy() {
        detachView();
    }
}
