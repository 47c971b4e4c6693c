package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderSearchBean;

/**
 * 订单搜索条件页。OrderSearchPresenter 查到的搜索条件（店员、订单状态、渠道）交给页面。
 */
public interface OrderSearchView extends BaseView {

    void onDataError();

    void onLoadComplete();

    void onSearchInfoLoaded(OrderSearchBean bean);

    default void showSearchResult(OrderSearchBean bean) {
        onSearchInfoLoaded(bean);
    }
}
