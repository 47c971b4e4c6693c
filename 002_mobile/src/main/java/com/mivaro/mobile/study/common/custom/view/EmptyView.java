package com.mivaro.mobile.study.common.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivaro.mobile.study.R;

/**
 * 加载失败或无数据时的占位：图标、提示与“重新加载”，点重新加载回调 OnLoadRetryListener。
 */
public class EmptyView extends LinearLayout {

    private OnLoadRetryListener mRetryListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true);
        findViewById(R.id.tv_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryListener != null) {
                    mRetryListener.onLoadRetry();
                }
            }
        });
    }

    public void setOnLoadRetryListener(OnLoadRetryListener listener) {
        mRetryListener = listener;
    }

    public interface OnLoadRetryListener {
        void onLoadRetry();
    }
}
