package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDistrictListResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestBean;

/**
 * 配送信息（旧购物车）
 */
public interface DeliveryInfoView extends BaseView {
    void onSubmitFailed();

    void onAccountError();

    void onDistrictListLoaded(MSTDistrictListResp response);

    void onSaveRequested();

    void onGuestLoaded(MSTGuestBean guest);

    void onGuestLoadFailed();
}
