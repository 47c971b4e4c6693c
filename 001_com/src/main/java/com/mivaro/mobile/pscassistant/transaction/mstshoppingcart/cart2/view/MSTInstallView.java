package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDeliveryTimeBean;

import java.util.List;

/**
 * 送货与安装时间（旧购物车）
 */
public interface MSTInstallView extends BaseView {
    void onQueryFailed();

    void onEmptyResult();

    void onDeliveryTimeLoaded(List<MSTDeliveryTimeBean> deliveryTimeBeanList);

    void onRetry();
}
