package com.mivaro.mobile.pscassistant.goods.list.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.goods.list.model.AddShopCartBean;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;

/**
 * 商品列表各页（列表页本身、门店现货页、易购页）给 presenter 的回调。每页只实现它用到的，
 * 其余保持空实现。resultType：0 成功，4 无数据，1/2/3 失败（网络、解析、接口）
 */
public interface GoodsListView extends BaseView {

    default void onPullRefresh() {
    }

    default void onListReset() {
    }

    /**
     * 列表页：门店现货的首屏结果
     */
    default void showStoreGoodsResult(StoreCommdtyModel.ResultDataBean dataBean, int resultType) {
    }

    /**
     * 列表页：平台商品的首屏结果
     */
    default void showPlatformGoodsResult(PlatformGoodsBean.DataBean dataBean, int resultType) {
    }

    default void updateCartCount(String count) {
    }

    default void hideProgress() {
    }

    default void showError() {
    }

    /**
     * 门店现货页：某一页的结果
     */
    default void onLoadMoreResult(StoreCommdtyModel.ResultDataBean resultData, int resultType) {
    }

    default void onFloorPriceResult(LimitPriceAndBonusResp.LimitPriceAndBonusData floorInfo) {
    }

    default void onFloorPriceFailed(LimitPriceAndBonusResp floorPriceBean) {
    }

    default void onAddCartResult(AddShopCartBean.DataBean dataBean) {
    }

    default void onAddCartFailed(AddShopCartBean shopCartBean) {
    }

    /**
     * 易购页：某一页的结果
     */
    default void onGoodsLoaded(CpsGoodsBean.DataBean result, int resultCode) {
    }

    default void showBrokerage(String pointRate) {
    }

    default void showBrokerageError(String message) {
    }
}
