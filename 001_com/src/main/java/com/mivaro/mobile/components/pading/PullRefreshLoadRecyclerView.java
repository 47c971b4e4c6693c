package com.mivaro.mobile.components.pading;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivaro.mobile.commonview.pading.LoadingLayout;

/**
 * 可加载更多的列表：纵向的 RecyclerView，下面是 createFooterLoadingLayout 给出的底部提示区（没有时不加）。
 */
public class PullRefreshLoadRecyclerView extends LinearLayout {
    private final RecyclerView recyclerView;
    private final LoadingLayout footerLayout;

    public PullRefreshLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        footerLayout = createFooterLoadingLayout(context, attrs);
        if (footerLayout != null) {
            addView(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        return null;
    }

    public RecyclerView getRefreshableView() {
        return recyclerView;
    }
}
