/*
 * A LinearLayout that inflates the price range layout into itself and exposes its two EditTexts
 * through the PriceFilter methods: the getters read the trimmed lowest and highest price text,
 * setPrices writes both fields and clear empties both. The constructor runs initView, which
 * inflates the layout before bindViews looks up the fields, so the filter methods are usable once
 * construction returns.
 */
package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.filter.PriceFilter;

/**
 * 过滤器 -- 价格区间过滤器
 *
 */
public class PriceFilterView extends LinearLayout implements PriceFilter {

    /**
     * Hook field for the PatchProxy.proxy calls; when one reports isSupported, that method returns
     * early with the supplied result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout filterLayout;
    private Context context;
    private EditText lowestPriceEdit;
    private EditText highestPriceEdit;

    public PriceFilterView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22149, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // With attachToRoot true, inflate returns the root, which is this view, so filterLayout
        // refers to this LinearLayout itself and the cast holds.
        filterLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_price_filter, this, true);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because filterLayout is this view, these params are set on this view itself.
        filterLayout.setLayoutParams(layoutParams);
        // Must follow the inflate, as both EditTexts are looked up inside the inflated content.
        bindViews();
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lowestPriceEdit = (EditText) filterLayout.findViewById(R.id.et_lowest_price);
        highestPriceEdit = (EditText) filterLayout.findViewById(R.id.et_highest_price);
    }

    @Override
    public String getLowestPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22151, new Class[0], String.class);
        // Trimmed so surrounding spaces do not reach the caller; an empty field yields an empty
        // string.
        return result.isSupported ? (String) result.result : lowestPriceEdit.getText().toString().trim();
    }

    @Override
    public String getHighestPrice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22152, new Class[0], String.class);
        return result.isSupported ? (String) result.result : highestPriceEdit.getText().toString().trim();
    }

    @Override
    public void setPrices(String lowest, String highest) {
        if (PatchProxy.proxy(new Object[]{lowest, highest}, this, changeQuickRedirect, false, 22153, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        lowestPriceEdit.setText(lowest);
        highestPriceEdit.setText(highest);
    }

    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both fields are set to empty text, so the getters then return empty strings.
        lowestPriceEdit.setText("");
        highestPriceEdit.setText("");
    }
}
