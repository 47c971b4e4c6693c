package com.mivaro.mobile.pscassistant.workbench.order.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 订单列表切换页签时发出：订单类型（"0" 为商品订单）和离开的页签位置。
 */
public class SaleOrderEvent extends SuningEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderType;
    private int position;

    public SaleOrderEvent(String orderType, int position) {
        super();
        this.orderType = orderType;
        this.position = position;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getPosition() {
        return position;
    }
}
