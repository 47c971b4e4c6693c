package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 配合 HeaderFooterAdapter 的列表：头部与脚部的显示交给所套的适配器
 */
public class WrapRecyclerView extends RecyclerView {
    private boolean loadingMoreEnabled = true;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private HeaderFooterAdapter wrapAdapter() {
        return getAdapter() instanceof HeaderFooterAdapter ? (HeaderFooterAdapter) getAdapter() : null;
    }

    public void setHeaderEnabled(boolean enabled) {
        HeaderFooterAdapter adapter = wrapAdapter();
        if (adapter != null) {
            adapter.setHeadersVisible(enabled);
        }
    }

    public void setFooterEnabled(boolean enabled) {
        HeaderFooterAdapter adapter = wrapAdapter();
        if (adapter != null) {
            adapter.setFootersVisible(enabled);
        }
    }

    public void setFooterVisible(boolean visible) {
        setFooterEnabled(visible);
    }

    /** 列表显示或隐藏 */
    public void setListVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public int getHeaderCount() {
        HeaderFooterAdapter adapter = wrapAdapter();
        return adapter == null ? 0 : adapter.getHeaderCount();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }
}
