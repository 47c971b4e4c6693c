package com.mivaro.mobile.pscassistant.ebuydetail.listener;

/**
 * 商品详情里承载网页（图文详情等）的页：离开时复位
 */
public interface CommodityWebViewHost {
    void reset();
}
