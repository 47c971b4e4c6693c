/*
 * Inflates the commodity detail layout into this LinearLayout and passes its root to
 * GoodsDetailViews to bind the child views; the reset required by CommodityWebViewHost does
 * nothing.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.ebuydetail.listener.CommodityWebViewHost;

public class CpsCommodityDetailView extends LinearLayout implements CommodityWebViewHost {
    private final Context context;
    private final LayoutInflater inflater;

    public CpsCommodityDetailView(SuningActivity activity, GoodsDetailViews goodsDetailViews) {
        super(activity);
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.cps_commodity_detail_layout, null);
        // The layout is inflated with no parent, so its root gets no layout params from the XML;
        // MATCH_PARENT params in both directions are supplied here instead.
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goodsDetailViews.bindDetailViews(view);
    }

    @Override
    public void reset() {

    }
}
