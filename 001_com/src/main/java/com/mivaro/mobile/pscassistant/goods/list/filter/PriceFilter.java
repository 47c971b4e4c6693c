package com.mivaro.mobile.pscassistant.goods.list.filter;

/**
 * 平台筛选页里的一项筛选；价格区间项给出最低价与最高价
 */
public interface PriceFilter {

    String getLowestPrice();

    String getHighestPrice();

    void setPrices(String lowest, String highest);

    void clear();
}
