package com.mivaro.mobile.pscassistant.workbench.storagemanage.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 出入库完成的事件：type 为 3 时出库单列表刷新，为 4 时入库单列表刷新
 */
public class MSTOutOrInStockEvent extends SuningEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int type;

    public MSTOutOrInStockEvent(int type) {
        super();
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
