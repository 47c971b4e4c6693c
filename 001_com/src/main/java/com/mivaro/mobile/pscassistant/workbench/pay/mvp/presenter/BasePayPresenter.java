package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.PayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.PayValidatePresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.task.StoreTradeListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单收款的 presenter 基类：查门店可用的收款方式（结果交给 PayTypeCallback.Listener），按选定的收款方式
 * 提交收款（收款前校验、设备收款、收款校验，见 PayPresenter），并把收款页返回的结果交给收款流程。
 * 页面可以是 Activity，也可以是 Fragment（所在 Activity 在首次使用时取）。
 */
public class BasePayPresenter extends ScanPresenter implements PayValidationCallback {

    protected static final int ID_PAY_TYPES = 9001;

    private BaseFragment fragment;
    private SuningLsyBaseActivity activity;
    private PayTypeCallback.Listener payTypeListener;
    private PayValidatePresenter validatePresenter;
    private PayPresenter payPresenter;

    public BasePayPresenter(SuningLsyBaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public BasePayPresenter(SuningLsyBaseActivity activity, BaseView view) {
        this(activity);
        if (view != null) {
            attachView(view);
        }
    }

    public BasePayPresenter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public BasePayPresenter(BaseFragment fragment, BaseView view) {
        this(fragment);
        if (view != null) {
            attachView(view);
        }
    }

    /** 页面所在的 Activity（Fragment 的在首次使用时取并绑定到请求） */
    protected SuningLsyBaseActivity payActivity() {
        if (activity == null && fragment != null) {
            Activity host = fragment.getActivity();
            if (host instanceof SuningLsyBaseActivity) {
                activity = (SuningLsyBaseActivity) host;
            }
        }
        if (activity != null && getActivity() == null) {
            attachActivity(activity);
        }
        return activity;
    }

    @Override
    public void attach() {
        onCreate();
    }

    @Override
    public void detach() {
        onDestroy();
    }

    public void setPayTypeListener(PayTypeCallback.Listener listener) {
        this.payTypeListener = listener;
    }

    public void setPayTypesListener(PayTypeCallback.Listener listener) {
        setPayTypeListener(listener);
    }

    public void setPayTypeCallback(PayTypeCallback.Listener listener) {
        setPayTypeListener(listener);
    }

    /** 门店可用的收款方式 */
    public void queryPayTypes(String storeCode) {
        payActivity();
        StoreTradeListTask task = new StoreTradeListTask(storeCode);
        task.setId(ID_PAY_TYPES);
        executeTask(task);
    }

    /** 按选定的收款方式收款；requestCode 用于区分收款页返回的结果 */
    public void submitPay(List<MSTCombinationPayBean> payBeans, String orderCode, int requestCode) {
        ensurePayFlow();
        if (payPresenter != null) {
            payPresenter.startPay(payBeans == null ? null : new ArrayList<>(payBeans), orderCode, requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payPresenter != null) {
            payPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void ensurePayFlow() {
        SuningLsyBaseActivity host = payActivity();
        if (payPresenter != null || !(host instanceof SuningActivity)) {
            return;
        }
        validatePresenter = new PayValidatePresenter((SuningActivity) host);
        payPresenter = new PayPresenter.PayPresenterBuilder()
                .setListener(validatePresenter)
                .setActivity(host)
                .build();
        validatePresenter.attachView(payPresenter);
    }

    @Override
    public void onDestroy() {
        if (validatePresenter != null) {
            validatePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (task.getId() != ID_PAY_TYPES || payTypeListener == null) {
            return;
        }
        List<MobilePayType.PayType> payTypes = null;
        if (result != null && result.isSuccess() && result.getData() instanceof MobilePayType) {
            payTypes = ((MobilePayType) result.getData()).getData();
        }
        if (payTypes != null && !payTypes.isEmpty()) {
            payTypeListener.onPayTypesLoaded(payTypes);
        } else {
            payTypeListener.onPayTypesEmpty();
        }
    }
}
