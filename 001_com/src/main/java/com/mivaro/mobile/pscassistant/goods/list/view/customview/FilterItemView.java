package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

/**
 * 易购筛选页的一个筛选字段：标题与取值格子。点了一个值交给 ItemSelectListener，
 * refresh 后通知 ItemChangeListener
 */
public class FilterItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView titleView;
    private final NoScrollGridView gridView;
    private BaseAdapter adapter;
    private ItemSelectListener itemSelectListener;
    private ItemChangeListener itemChangeListener;

    public interface ItemSelectListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id, FilterItemView itemView);
    }

    public interface ItemChangeListener {
        void onItemChanged(FilterItemView itemView);
    }

    public FilterItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        setPadding(padding, padding, padding, 0);
        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.pub_color_333333));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.public_text_size_28px));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView = new NoScrollGridView(context);
        gridView.setNumColumns(3);
        gridView.setVerticalSpacing(padding / 2);
        gridView.setHorizontalSpacing(padding / 2);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(parent, view, position, id, FilterItemView.this);
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        gridView.setAdapter(adapter);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public void setItemChangeListener(ItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    /**
     * 选择改变后重画取值，并通知 ItemChangeListener
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (itemChangeListener != null) {
            itemChangeListener.onItemChanged(this);
        }
    }
}
