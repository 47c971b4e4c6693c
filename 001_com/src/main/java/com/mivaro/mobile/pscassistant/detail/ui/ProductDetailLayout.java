/*
 * Wraps a product detail content layout in a LinearLayout. It picks lsy_product_detail_layout when
 * hosted by LsyProductDetailActivity and mst_product_detail_layout otherwise, then lets the given
 * GoodsDetailHolder find and fill the views.
 */
package com.mivaro.mobile.pscassistant.detail.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.detail.B2B.ui.LsyProductDetailActivity;
import com.mivaro.mobile.pscassistant.detail.goodsdetail.GoodsDetailHolder;
import com.mivaro.mobile.pscassistant.detail.event.ClickListener;

/**
 * 商品详情布局
 */
public class ProductDetailLayout extends LinearLayout implements ClickListener {

    private final LayoutInflater layoutInflater; // 视图绘制工具

    public ProductDetailLayout(final Activity hostActivity, final GoodsDetailHolder goodsDetailHolder) {
        super(hostActivity);
        this.layoutInflater = LayoutInflater.from(hostActivity);
        View contentView;
        if (hostActivity instanceof LsyProductDetailActivity) {
            contentView = layoutInflater.inflate(R.layout.lsy_product_detail_layout, null);
        } else {
            contentView = layoutInflater.inflate(R.layout.mst_product_detail_layout, null);
        }
        this.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The holder binds to the inflated views only after they are added here, so it must be
        // non-null.
        goodsDetailHolder.bindContentViews(contentView);
    }

    /**
     * Left empty: this layout has no state to change on this callback.
     */
    @Override
    public void onClick2() {
    }
}
