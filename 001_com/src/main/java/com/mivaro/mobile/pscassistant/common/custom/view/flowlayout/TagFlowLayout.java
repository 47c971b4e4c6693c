package com.mivaro.mobile.pscassistant.common.custom.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由 TagAdapter 填充的流式标签，点击标签回调 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * 标签点击：实现按位置的一种即可
     */
    public interface OnTagClickListener {
        default void onTagClick(int index) {
        }

        default boolean onTagClick(View view, int position, FlowLayout parent) {
            onTagClick(position);
            return true;
        }
    }

    private TagAdapter adapter;
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        setAdapter(adapter, true);
    }

    /**
     * @param expanded false 时只显示第一行
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter, boolean expanded) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
        setExpanded(expanded);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }
}
