package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.SuningBaseActivity;
import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.BasePayPresenter;

/**
 * 订单列表页的基类：presenter 为订单收款 presenter（子类在 areaLayout 里取用），页面建好后 onViewCreated，
 * 销毁时 onViewDestroyed。对话框由所在页面显示。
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

    /** 两个按钮的确认对话框，由所在页面显示 */
    public void showConfirmDialog(String title, String message, String leftText, View.OnClickListener leftListener,
                                  String rightText, View.OnClickListener rightListener) {
        if (getActivity() instanceof SuningBaseActivity) {
            ((SuningBaseActivity) getActivity()).displayDialog(title, message, leftText, leftListener, rightText,
                    rightListener);
        }
    }

    /** 一个按钮的提示对话框，由所在页面显示 */
    public void showTipDialog(String message, String buttonText) {
        if (getActivity() instanceof SuningBaseActivity) {
            ((SuningBaseActivity) getActivity()).displayDialog(null, message, null, null, buttonText, null);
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
