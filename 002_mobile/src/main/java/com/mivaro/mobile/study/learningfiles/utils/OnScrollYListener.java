package com.mivaro.mobile.study.learningfiles.utils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 列表滚动监听：算出列表已滚过的像素高度，交给 onScrollY。
 */
public abstract class OnScrollYListener implements AbsListView.OnScrollListener {

    private final ListView mListView;
    /** 已经出现过的行各自的高度，按位置记 */
    private final SparseIntArray mItemHeights = new SparseIntArray();

    public OnScrollYListener(ListView listView) {
        mListView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = mListView.getChildAt(0);
        if (first == null) {
            return;
        }
        for (int i = 0; i < visibleItemCount; i++) {
            View child = mListView.getChildAt(i);
            if (child != null) {
                mItemHeights.put(firstVisibleItem + i, child.getHeight());
            }
        }
        int scrolledY = -first.getTop();
        for (int i = 0; i < firstVisibleItem; i++) {
            scrolledY += mItemHeights.get(i, first.getHeight());
        }
        onScrollY(scrolledY);
    }

    protected abstract void onScrollY(int scrolledY);
}
