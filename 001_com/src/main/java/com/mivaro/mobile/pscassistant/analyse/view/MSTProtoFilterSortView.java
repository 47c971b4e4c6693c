package com.mivaro.mobile.pscassistant.analyse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;

/**
 * 出样商品的排序条：按销量（21）或毛利（23）排序，再点一次反转顺序；order "1" 为从高到低，"0" 为从低到高。
 * 选中的一项为橙色，并带 ↓ / ↑ 标出顺序。
 */
public class MSTProtoFilterSortView extends LinearLayout {
    public static final int SORT_SALES = 21;
    public static final int SORT_GROSS_PROFIT = 23;

    public interface FilterSortListener {
        void onSortChanged(int sortType, String order);
    }

    private final TextView salesView;
    private final TextView profitView;
    private int sortType = SORT_SALES;
    private String order = "1";
    private FilterSortListener listener;

    public MSTProtoFilterSortView(Context context) {
        this(context, null);
    }

    public MSTProtoFilterSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        salesView = addSort(context, SORT_SALES);
        profitView = addSort(context, SORT_GROSS_PROFIT);
        refresh();
    }

    private TextView addSort(Context context, final int type) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortType == type) {
                    order = "1".equals(order) ? "0" : "1";
                } else {
                    sortType = type;
                    order = "1";
                }
                refresh();
                if (listener != null) {
                    listener.onSortChanged(sortType, order);
                }
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /** 默认按销量排序，order 为它的顺序 */
    public void setDefaultSalesSort(String order) {
        this.sortType = SORT_SALES;
        this.order = order;
        refresh();
    }

    public void setFilterSortListener(FilterSortListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        String arrow = "1".equals(order) ? " ↓" : " ↑";
        int on = getResources().getColor(R.color.pub_color_FF7B2B);
        int off = getResources().getColor(R.color.pub_color_333333);
        salesView.setText(getResources().getString(R.string.proto_sort_sales) + (sortType == SORT_SALES ? arrow : ""));
        salesView.setTextColor(sortType == SORT_SALES ? on : off);
        profitView.setText(getResources().getString(R.string.proto_sort_gross_profit) + (sortType == SORT_GROSS_PROFIT ? arrow : ""));
        profitView.setTextColor(sortType == SORT_GROSS_PROFIT ? on : off);
    }
}
