package com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTInStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.stockstatus.StockStatusUtils;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.InOrderDetailsActivity;

import java.util.List;

/**
 * 入库单列表适配器：点击一单打开入库单详情
 */
public class MSTInStockListAdapter extends StockOrderListAdapter<MSTInStockBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MSTInStockListAdapter(Context context, List<MSTInStockBean> orders) {
        super(context, orders);
    }

    @Override
    protected String statusText(String status, TextView statusView) {
        return StockStatusUtils.getInStockStatusText(context, status, statusView);
    }

    @Override
    protected Intent detailIntent(MSTInStockBean order) {
        return new Intent(context, InOrderDetailsActivity.class).putExtra("inStockBean", order);
    }
}
