package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.SuningBaseActivity;

import com.mivaro.mobile.lsy.base.BaseMvpFragment;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;

/**
 * 可在列表里直接收款或退款的订单页：presenter 为收款 presenter（子类也在 areaLayout 里取用），
 * 页面建好后 onViewCreated，销毁时 onViewDestroyed。确认对话框由所在页面显示。
 */
public class BaseOrderFragment extends BaseMvpFragment<PayValidationCallback> {

    /** 与 presenter 相同 */
    protected PayValidationCallback areaLayout;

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
    public void showMessageDialog(String message, String buttonText) {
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
