package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCheckInventoryData;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCartOneData;

import java.util.List;

/**
 * 购物车1（旧）
 */
public interface CartView extends BaseView {
    void onSubmitFail();

    void onCheckFail();

    void onSubmitSuccess();

    void onInventoryChecked(List<MSTCheckInventoryData> inventoryDatas);

    void onCartInfoLoaded(List<MSTCartOneData> cartOneDatas);

    void onCartInfoFail();

    void onBlueAPriceLoaded(List<MSTCartOneData> cartOneDatas);

    void onBlueAPriceFail();

    void onBlueAPriceStockLimited(List<MSTCartOneData> cartOneDatas, String sellInventory, ProductBean productData);

    void onBlueAPriceError();

    void onBlueARefreshed(List<MSTCartOneData> cartOneDatas);

    void onBlueARefreshFail();
}
