package com.mivaro.mobile.pscassistant.common.custom.view.subpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 滚到底部时加载下一页的列表；没有数据时显示空提示（图片与文字）
 */
public class PullUpLoadListView extends FrameLayout {
    private final ListView listView;
    private final TextView emptyView;
    private boolean pullLoadEnabled = true;

    public PullUpLoadListView(Context context) {
        this(context, null);
    }

    public PullUpLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
    }

    /** 空提示的文字 */
    public void setEmptyMessage(int resId) {
        emptyView.setText(resId);
    }

    /** 空提示的图片（在文字上方），与文字相隔 paddingDimen */
    public void setEmptyImage(int imageRes, int paddingDimen) {
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        emptyView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(paddingDimen));
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        listView.setOnScrollListener(listener);
    }
}
