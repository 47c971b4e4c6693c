package com.mivaro.mobile.pscassistant.goods.list.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.goods.list.model.AddShopCartBean;
import com.mivaro.mobile.pscassistant.goods.list.model.LimitPriceAndBonusResp;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.QuickSearchLabelListBean;

/**
 * 平台商品页给 PlatformGoodsPresenter 的回调。result：0 成功，4 无数据，1/2/3 失败
 */
public interface IPlatformGoodsView extends BaseView {

    void onLoadMoreResult(PlatformGoodsBean.DataBean dataBean, int result);

    void onFloorPriceInfo(LimitPriceAndBonusResp.LimitPriceAndBonusData floorPriceInfo);

    void onFloorPrice(LimitPriceAndBonusResp floorPrice);

    void onAddCartResult(AddShopCartBean.DataBean bean);

    void onAddCartFailed(AddShopCartBean bean);

    void updateQuickLabels(QuickSearchLabelListBean quickSearchLabelBean);

    /**
     * 快捷标签请求失败
     */
    void onCallbackIgnored();

    /**
     * 底价请求没有结果
     */
    void onCallbackIgnoredAlt();
}
