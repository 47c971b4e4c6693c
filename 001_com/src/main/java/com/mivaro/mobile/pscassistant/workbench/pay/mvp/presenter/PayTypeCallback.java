package com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter;

import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;

import java.util.List;

/**
 * 查询门店支付方式的结果。presenter 以 onPayTypesLoaded / onPayTypesEmpty 回调，各页面以自己的
 * 名字接收（onPayTypes、onPayTypesFailed、onPayTypesError），默认实现转给它们。
 */
public interface PayTypeCallback {

    interface Listener {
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

    interface OnPayTypeListener extends Listener {
    }

    interface OnPayTypesListener extends Listener {
    }

    interface PayTypeListener extends Listener {
    }
}
