package com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTOutStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.stockstatus.StockStatusUtils;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.OutOrderDetailsActivity;

import java.util.List;

/**
 * 出库单列表适配器：点击一单打开出库单详情
 */
public class MSTOutStockListAdapter extends StockOrderListAdapter<MSTOutStockBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MSTOutStockListAdapter(Context context, List<MSTOutStockBean> orders) {
        super(context, orders);
    }

    @Override
    protected String statusText(String status, TextView statusView) {
        return StockStatusUtils.getOutStockStatusText(context, status, statusView);
    }

    @Override
    protected Intent detailIntent(MSTOutStockBean order) {
        return new Intent(context, OutOrderDetailsActivity.class).putExtra("outStockBean", order);
    }
}
