package com.mivaro.mobile.lsy.base;

import android.os.Bundle;
import android.app.Activity;
import android.app.Fragment;

import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.ebuy.snsdk.util.NetUtils;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

/**
 * Fragment 基类：创建时经 initPresenter（默认即 createPresenter）取得 presenter，
 * 自己实现 BaseView 时 attach 到 presenter，销毁时 detach；请求期间由所在页面显示加载框。
 * getPagerStatistics 给出页面统计名。
 */
public class BaseFragment<P> extends Fragment implements IBaseView {
    protected static final String TAG = "BaseFragment";

    protected P presenter;

    /** 子类返回自己的 presenter；null 表示没有。 */
    public P createPresenter() {
        return null;
    }

    public P initPresenter() {
        return createPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter instanceof BasePresenter && this instanceof BaseView) {
            ((BasePresenter) presenter).attachView((BaseView) this);
        }
        EventBusProvider.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusProvider.unregister(this);
        hideLoading();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).detachView();
        }
        super.onDestroy();
    }

    /** 页面统计名；空表示不统计。 */
    public String getPagerStatistics() {
        return "";
    }

    /** 提示文字：由所在页面显示 */
    public void displayToast(CharSequence text) {
        if (getActivity() instanceof SuningBaseActivity) {
            ((SuningBaseActivity) getActivity()).displayToast(text);
        }
    }

    /** 一个按钮的提示对话框，由所在页面显示 */
    public void showMessageDialog(String message, String buttonText) {
        if (getActivity() instanceof SuningBaseActivity) {
            ((SuningBaseActivity) getActivity()).displayDialog(null, message, null, null, buttonText, null);
        }
    }

    /** 返回：关闭所在页面 */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public Activity getBaseActivity() {
        return getActivity();
    }

    @Override
    public boolean isNetworkAvailable() {
        return getActivity() != null && NetUtils.isNetworkAvailable(getActivity());
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof SuningLsyBaseActivity) {
            ((SuningLsyBaseActivity) getActivity()).showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof SuningLsyBaseActivity) {
            ((SuningLsyBaseActivity) getActivity()).hideLoadingView();
        }
    }

    @Override
    public void onLoadComplete() {
    }
}
