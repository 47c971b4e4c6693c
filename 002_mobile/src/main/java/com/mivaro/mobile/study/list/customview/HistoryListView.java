/*
 * Search history panel made of a grid of past words plus a clear control, hidden entirely when
 * there are no words. dealHistoryView builds the grid adapter on the first non-empty list and
 * afterwards only swaps its data. A tap on a word reaches HistoryCallBack.doSearch through the
 * adapter, and the clear control calls onClear from here.
 */
package com.mivaro.mobile.study.list.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.list.adapter.PSCHistoryAdapter;

import java.util.List;

public class HistoryListView extends LinearLayout implements View.OnClickListener {
    private PSCHistoryAdapter mHisAdapter;
    private HistoryCallBack mHistoryCallBack;
    private Context mContext;

    private GridView mHistoryView;
    private LinearLayout mClearHisView;

    public HistoryListView(Context context) {
        this(context, null);
    }

    public HistoryListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lsy_search_layout_history_list, this, true);
        mHistoryView = (GridView) findViewById(R.id.history_grid_view);
        mClearHisView = (LinearLayout) findViewById(R.id.clear_history);

        mClearHisView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the clear control is registered with this listener, so other ids fall through.
        switch (v.getId()) {
            case R.id.clear_history:
                if (mHistoryCallBack != null) {
                    mHistoryCallBack.onClear();
                }
                break;
        }
    }

    public interface HistoryCallBack {
        void doSearch(String word);
        void onClear();
    }

    /**
     * Call this before the first non-empty dealHistoryView. The adapter keeps the callback it was
     * built with, so a callback set later only reaches the clear control.
     */
    public void setmHistoryCallBack(HistoryCallBack mHistoryCallBack) {
        this.mHistoryCallBack = mHistoryCallBack;
    }

    public void dealHistoryView(List<String> historyKeyWordList) {
        // A null or empty list hides the whole panel, including the clear control, and leaves the
        // adapter as it was.
        if (GeneralUtils.isNotNullOrZeroSize(historyKeyWordList)) {
            setVisibility(View.VISIBLE);
            if (mHisAdapter == null) {
                mHisAdapter = new PSCHistoryAdapter(historyKeyWordList, LayoutInflater.from(mContext), mHistoryCallBack);
                mHistoryView.setAdapter(mHisAdapter);
            } else {
                mHisAdapter.setmHistoryList(historyKeyWordList);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

}
