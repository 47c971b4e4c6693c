package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.adapter.PlatformFilterChildItemAdapter;
import com.mivaro.mobile.pscassistant.goods.list.filter.PriceFilter;

/**
 * 平台筛选页的一组标签：组名与标签格子；点了一个标签交给 OnChildItemClickListener
 */
public class PlatformFilterItemView extends LinearLayout implements PriceFilter, FilterItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView labelView;
    private final NoScrollGridView gridView;
    private PlatformFilterChildItemAdapter childAdapter;
    private OnChildItemClickListener listener;

    public interface OnChildItemClickListener {
        void onChildItemClick(AdapterView<?> parent, View view, int childPosition, long id, PlatformFilterItemView itemView);
    }

    public PlatformFilterItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.public_space_20px);
        setPadding(padding, padding, padding, 0);
        labelView = new TextView(context);
        labelView.setTextColor(getResources().getColor(R.color.pub_color_333333));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.public_text_size_28px));
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView = new NoScrollGridView(context);
        gridView.setNumColumns(3);
        gridView.setVerticalSpacing(padding / 2);
        gridView.setHorizontalSpacing(padding / 2);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onChildItemClick(parent, view, position, id, PlatformFilterItemView.this);
                }
            }
        });
    }

    public void setLabelName(String labelName) {
        labelView.setText(labelName);
    }

    public void setChildAdapter(PlatformFilterChildItemAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 55101, new Class[]{PlatformFilterChildItemAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.childAdapter = adapter;
        gridView.setAdapter(adapter);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void refreshSelection() {
        if (childAdapter != null) {
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getLowestPrice() {
        return "";
    }

    @Override
    public String getHighestPrice() {
        return "";
    }

    @Override
    public void setPrices(String lowest, String highest) {
    }

    @Override
    public void clear() {
        refreshSelection();
    }
}
