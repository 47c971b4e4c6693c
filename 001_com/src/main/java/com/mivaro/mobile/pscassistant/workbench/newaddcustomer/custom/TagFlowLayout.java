package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.mivaro.mobile.pscassistant.R;

/**
 * 由 TagAdapter 填充的流式标签。点击标签回调 OnTagClickListener；adapter.notifyDataChanged() 时按当前数据重建。
 * 属性（TagFlowLayout）：tfl_a_max_select 最多可选数（-1 不限），tfl_b_auto_select_effect 是否由本布局切换选中态，
 * tfl_c_gravity 对齐（FlowLayout 读取）。选中态由调用方在 getView 里画，本布局只记录 max select 供调用方查询。
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelect = -1;
    private boolean autoSelectEffect = true;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelect = a.getInt(R.styleable.TagFlowLayout_tfl_a_max_select, -1);
        autoSelectEffect = a.getBoolean(R.styleable.TagFlowLayout_tfl_b_auto_select_effect, true);
        a.recycle();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        if (tagAdapter != null) {
            tagAdapter.setOnDataChangedListener(null);
        }
        tagAdapter = adapter;
        if (tagAdapter != null) {
            tagAdapter.setOnDataChangedListener(this);
        }
        rebuild();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public int getMaxSelectCount() {
        return maxSelect;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelect = count;
    }

    public boolean isAutoSelectEffect() {
        return autoSelectEffect;
    }

    @Override
    public void onChanged() {
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            if (tagView.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tagView.setLayoutParams(lp);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
