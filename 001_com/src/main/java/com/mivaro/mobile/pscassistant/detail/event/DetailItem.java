/*
 * Empty marker type implemented by GoodsStandardItem and GoodsStandardBuyAmount.
 */
package com.mivaro.mobile.pscassistant.detail.event;

public interface DetailItem {
}
