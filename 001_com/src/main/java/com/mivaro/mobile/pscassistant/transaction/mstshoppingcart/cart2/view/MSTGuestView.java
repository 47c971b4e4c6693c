package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestBean;

/**
 * 顾客信息（旧购物车）
 */
public interface MSTGuestView extends BaseView {
    void onSubmitFailed();

    void onEmptyResult();

    void onCustIdReceived(String custId);

    void onGuestLoaded(MSTGuestBean guestBean);

    void resetForm();
}
