package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartOneAddressData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewCartOneData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;

/**
 * View contract for cart one. Each request has its own show/hide loading pair and its own failure
 * callback with the server response.
 */
public interface CartOneView extends BaseView {
    /**
     * Called when validation returns failure details, separate from onValidateFailed, which
     * receives the raw response.
     */
    void showValidFailInfo(MSTValidFailInfo bean);
    void showAreaLoading();
    void showAreaData(MSTAreaResp resp);
    void showAddressLoading();
    void showAddressData(MSTCartOneAddressData data);
    void showValidateLoading();
    void showSubmitLoading();
    void hideSubmitLoading();
    /**
     * Submit, check and cart loads all deliver the same data type; the method called tells which
     * request produced it.
     */
    void showSubmitData(MSTNewCartOneData data);
    void showCartLoading();
    void showCheckData(MSTNewCartOneData data);
    void showCartOneData(MSTNewCartOneData data);
    void showRefreshMessage(String message);
    void showDeleteMessage(String message);

    void onQueryFailed(BaseRespBean bean);

    void onSaveFailed(BaseRespBean resp);

    void onValidateFailed(BaseRespBean resp);

    void onAreaFailed(BaseRespBean resp);

    void onAddressFailed(BaseRespBean resp);

    /**
     * No loading pair is declared for the finish request; only its failure is reported here.
     */
    void onFinishFailed(BaseRespBean resp);

    void onRefreshFailed(BaseRespBean resp);

    void onDeleteFailed(BaseRespBean resp);

    void onCheckFailed(BaseRespBean resp);

    void onSubmitFailed(BaseRespBean resp);

    void onCartOneFailed(BaseRespBean resp);

    void hideCartLoading();

    void hideAddressLoading();

    void hideValidateLoading();

    void hideAreaLoading();
}
