package com.mivaro.mobile.pscassistant.detail.message;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 详情页换了商品后的重新加载已结束：成功时带着新的基础信息，失败时为空
 */
public class ProductRefreshEvent extends SuningEvent {
    private final Object response;

    public ProductRefreshEvent() {
        this(null);
    }

    public ProductRefreshEvent(Object response) {
        this.response = response;
    }

    public Object getResponse() {
        return response;
    }
}
