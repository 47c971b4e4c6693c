package com.mivaro.mobile.pscassistant.detail.message;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 规格选择页选了另一个规格的商品：详情页按新的商品编码重新加载
 */
public class ProductCodeEvent extends SuningEvent {
    private final String commodityCode;

    public ProductCodeEvent(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public String getProductCode() {
        return commodityCode;
    }
}
