package com.mivaro.mobile.pscassistant.workbench.repair.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 服务单（维修、安装）新建、修改或取消后发出，列表据此刷新：订单号和订单行号，可为空串。
 */
public class RefreshListEvent extends SuningEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderCode;
    private String orderItemCode;

    public RefreshListEvent(String orderCode, String orderItemCode) {
        super();
        this.orderCode = orderCode;
        this.orderItemCode = orderItemCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderItemCode() {
        return orderItemCode;
    }
}
