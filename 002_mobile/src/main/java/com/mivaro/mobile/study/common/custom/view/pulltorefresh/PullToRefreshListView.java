package com.mivaro.mobile.study.common.custom.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ListAdapter;

/**
 * 可下拉刷新、上拉加载的 ListView。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 列表自己的第一行是下拉头部在列表里的位置（一个空行），数据行从位置 1 开始。
     */
    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView view = new ListView(context, attrs);
        view.setId(View.NO_ID);
        view.addHeaderView(new FrameLayout(context), null, false);
        return view;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView view = getRefreshableView();
        if (view.getCount() == 0) {
            return true;
        }
        View first = view.getChildAt(0);
        return view.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= view.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView view = getRefreshableView();
        if (view.getCount() == 0) {
            return true;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        return view.getLastVisiblePosition() == view.getCount() - 1 && last != null
                && last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
