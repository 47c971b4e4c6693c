package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartOneAddressData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewCartOneData;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTValidFailInfo;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;

/**
 * View contract for cart one. Each request has its own success callback and its own failure
 * callback with the server response.
 */
public interface CartOneView extends BaseView {
    void showRefreshView();

    void showEmptyCart();

    void onValidSuccess();

    /**
     * Called when validation returns failure details, separate from onValidError, which
     * receives the raw response.
     */
    void onValidFail(MSTValidFailInfo bean);

    void onValidError(BaseRespBean bean);

    /**
     * Refresh, quantity update and cart loads all deliver the same data type; the method called
     * tells which request produced it.
     */
    void onCartReceived(MSTNewCartOneData bean);

    void onCartEmpty();

    void onQuantityUpdated(MSTNewCartOneData bean);

    void onQuantityUpdateFail(BaseRespBean baseRespBean);

    void onCartLoaded(MSTNewCartOneData bean);

    void onCartLoadFail(BaseRespBean baseRespBean);

    void onItemDeleted();

    void onItemDeleteFail(BaseRespBean baseRespBean);

    void onItemsDeleted();

    void onItemsDeleteFail(BaseRespBean baseRespBean);

    void onAreaLoaded(MSTAreaResp resp);

    void onAreaLoadFail(BaseRespBean baseRespBean);

    void onAddressLoaded(MSTCartOneAddressData resp);

    void onAddressLoadFail(BaseRespBean bean);

    void onCartCleared();

    void onCartClearFail(BaseRespBean bean);

    void onAddressChanged();

    void onAddressChangeFail(BaseRespBean bean);

    void onPriceUpdated();

    void onPriceUpdateFail(BaseRespBean bean);

    void onApplySubmitted(String applyId);

    void onApplySubmitFail(BaseRespBean bean);

    void onApplyCancelled();

    void onApplyCancelFail();

    void onApplyStatusFail();

    void onApplyStatusReceived(String authStatus);
}
