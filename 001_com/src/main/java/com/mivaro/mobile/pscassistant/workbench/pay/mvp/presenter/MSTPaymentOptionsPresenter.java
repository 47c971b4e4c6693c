package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import android.content.Intent;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.task.StoreTradeListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车收款页：门店可用的收款方式（编码列表，交给 PayWayQuery.Callback），组合收款的提交与收款页结果。
 */
public class MSTPaymentOptionsPresenter extends BasePayPresenter implements PayWayQuery {

    private static final int ID_PAY_WAYS = 9002;

    private PayWayQuery.Callback payWayCallback;

    public MSTPaymentOptionsPresenter(SuningLsyBaseActivity activity, BaseView view) {
        super(activity, view);
    }

    public void setPayWayCallback(PayWayQuery.Callback callback) {
        this.payWayCallback = callback;
    }

    @Override
    public void queryPayWays(String storeCode) {
        payActivity();
        StoreTradeListTask task = new StoreTradeListTask(storeCode);
        task.setId(ID_PAY_WAYS);
        executeTask(task);
    }

    public void submitCombinationPay(List<MSTCombinationPayBean> payBeans, String orderCode, int requestCode) {
        submitPay(payBeans, orderCode, requestCode);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (task.getId() != ID_PAY_WAYS || payWayCallback == null) {
            return;
        }
        List<String> codes = new ArrayList<>();
        if (result != null && result.isSuccess() && result.getData() instanceof MobilePayType) {
            List<MobilePayType.PayType> types = ((MobilePayType) result.getData()).getData();
            if (types != null) {
                for (MobilePayType.PayType type : types) {
                    if (type != null && type.getTradeCode() != null) {
                        codes.add(type.getTradeCode());
                    }
                }
            }
        }
        if (codes.isEmpty()) {
            payWayCallback.onNoPayWays();
        } else {
            payWayCallback.onPayWaysLoaded(codes);
        }
    }
}
