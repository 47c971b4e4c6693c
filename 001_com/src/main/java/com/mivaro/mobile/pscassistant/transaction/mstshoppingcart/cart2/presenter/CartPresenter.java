package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.ScanPresenter;

/**
 * 确认开单（旧购物车）页面的 presenter：请求随页面执行，页面关闭后丢弃结果。
 * 开单、导购员、送货时间和优惠券的请求见 impl.CartOrderPresenter。
 */
public class CartPresenter extends ScanPresenter {

    public CartPresenter(SuningLsyBaseActivity activity) {
        super(activity);
    }
}
