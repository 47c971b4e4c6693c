package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallGroup;

import java.util.List;

/**
 * 配送与安装信息页
 */
public interface DeliveryView extends BaseView {
    void showInstallGroups(List<MSTDeliveryAndInstallGroup> groupList);

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void updateInstallBean(MSTDeliveryAndInstallBean bean);

    void showFailure(BaseRespBean baseRespBean);

    void onSubmitSuccess();

    void showSubmitFailure(BaseRespBean baseRespBean);
}
