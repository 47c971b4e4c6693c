package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTEditBlueAAmountData;

/**
 * 修改蓝A金额
 */
public interface MSTEditBlueAAmountView extends BaseView {
    void onUpdateFailed();

    void onUpdateError();

    void onAmountResult(MSTEditBlueAAmountData data);

    void showErrorMessage(String message);
}
