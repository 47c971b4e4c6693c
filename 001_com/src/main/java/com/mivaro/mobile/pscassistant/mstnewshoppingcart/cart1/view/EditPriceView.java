/*
 * Defines callbacks for an edit-price screen: it receives the edit detail, the outcome of a
 * submission as a status, a message or a failed response, and calls to toggle loading and error
 * views.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTQueryEditPriceDetailData;

public interface EditPriceView extends BaseView {
    void showEditPriceDetail(MSTQueryEditPriceDetailData bean);
    void onEditPriceResult(String status, String message);
    void onEditPriceMessage(String message);

    void onEditPriceFailed(BaseRespBean bean);

    void hideEditPriceLoading();

    void showEditPriceLoading();

    void hideEditPriceError();

    void showEditPriceError();

    void showErrorView();

    void onRequestStart();
}
