/*
 * View callback told which goods item was picked and at which list position.
 */
package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.callback;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;

public interface GoodsSelectView extends BaseView {
    void onGoodsSelected(PlatformGoodsBean.DataBean goods, int position);

    /**
     * Both loading hooks default to doing nothing, so a view overrides them only to show progress.
     */
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
