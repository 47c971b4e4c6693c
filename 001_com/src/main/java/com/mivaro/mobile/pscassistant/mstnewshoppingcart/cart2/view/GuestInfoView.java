package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewGuestBean;

/**
 * 顾客信息页
 */
public interface GuestInfoView extends BaseView {
    void showSubmitFailed();

    void onDataLoaded();

    void onSubmitSuccess(String msg);

    void onGuestQueried(MSTNewGuestBean respBean);

    void clearGuestBean();

    void onAreaLoaded(MSTAreaResp respBean);
}
