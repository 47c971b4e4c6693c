package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAddressBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;

/**
 * 收货地址页
 */
public interface AddressView extends BaseView {
    void onAddressCleared();

    void showSubmitError();

    void showAccountError();

    void onAreaLoaded(MSTAreaResp resp);

    void finishActivity();

    void showFailure(BaseRespBean resp);

    void fillAddress(MSTAddressBean address);
}
