package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;

import java.util.List;

/**
 * 带收款方式查询的订单 presenter（见 BasePayPresenter）。查询结果交给 Listener：presenter 回调
 * onPayTypesLoaded / onPayTypesEmpty，各页面以自己的名字接收（onPayTypes、onPayTypesFailed、
 * onPayTypesError），默认实现转给它们。
 */
public class PayTypeCallback extends BasePayPresenter {

    public interface Listener {
        default void onPayTypesLoaded(List<MobilePayType.PayType> payTypes) {
            onPayTypes(payTypes);
        }

        default void onPayTypes(List<MobilePayType.PayType> payTypes) {
        }

        default void onPayTypesEmpty() {
            onPayTypesFailed();
        }

        default void onPayTypesFailed() {
            onPayTypesError();
        }

        default void onPayTypesError() {
        }
    }

    public interface OnPayTypeListener extends Listener {
    }

    public interface OnPayTypesListener extends Listener {
    }

    public interface PayTypeListener extends Listener {
    }

    public PayTypeCallback(BaseFragment fragment) {
        super(fragment);
    }

    public PayTypeCallback(BaseFragment fragment, BaseView view) {
        super(fragment, view);
    }

    public PayTypeCallback(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public PayTypeCallback(SuningLsyBaseActivity activity, BaseView view) {
        super(activity, view);
    }
}
