package com.mivaro.mobile.pscassistant.workbench.customer.widget.flowgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行排列的标签组：点击一项时选中（再点取消），通知 FlowGroupListener。收起时只显示前两行。
 */
public class FlowGroup extends ViewGroup {
    private static final int COLLAPSED_LINES = 2;

    private FlowGroupAdapter<?> adapter;
    private FlowGroupListener listener;
    private boolean expanded = false;

    public interface FlowGroupListener {
        void onFlowItemSelected(FlowGroup group, int position);

        void onFlowItemRemoved(FlowGroup group, int position);
    }

    public FlowGroup(Context context) {
        this(context, null);
    }

    public FlowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowGroupAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        refresh();
    }

    public void setListener(FlowGroupListener listener) {
        this.listener = listener;
    }

    public boolean hasItems() {
        return adapter != null && adapter.getCount() > 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        requestLayout();
    }

    public void collapse() {
        expanded = false;
        requestLayout();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View item = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(i, count), this, false);
            ((FlowGroupAdapter) adapter).bindItem(i, item, adapter.getItem(i));
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = !v.isSelected();
                    v.setSelected(selected);
                    if (listener != null) {
                        if (selected) {
                            listener.onFlowItemSelected(FlowGroup.this, position);
                        } else {
                            listener.onFlowItemRemoved(FlowGroup.this, position);
                        }
                    }
                }
            });
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                if (expanded || lines <= COLLAPSED_LINES) {
                    height += lineHeight;
                }
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            child.setVisibility(expanded || lines <= COLLAPSED_LINES ? VISIBLE : GONE);
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        if (expanded || lines <= COLLAPSED_LINES) {
            height += lineHeight;
        }
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
