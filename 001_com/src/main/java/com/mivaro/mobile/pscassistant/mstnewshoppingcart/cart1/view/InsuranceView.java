/*
 * Defines callbacks that receive an insurance list to display, the response of a successful or
 * failed save, and a call to hide loading.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceBean;

import java.util.List;

public interface InsuranceView extends BaseView {
    void showInsuranceList(List<MSTInsuranceBean> list);
    void onInsuranceSaved(BaseRespBean bean);

    void onInsuranceFailed(BaseRespBean bean);

    void hideInsuranceLoading();
}
