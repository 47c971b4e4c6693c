package com.mivaro.mobile.pscassistant.goods.list.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;

/**
 * 易购商品页的排序栏（layout_sort_view）：综合、销量、价格（再点一次换升降）与筛选
 */
public class SortView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView allSortText;
    private TextView salesSortText;
    private LinearLayout priceSortLayout;
    private TextView priceSortText;
    private ImageView priceSortIcon;
    private TextView selectText;
    private boolean priceAscending;
    private OnSortListener listener;

    public interface OnSortListener {
        void sortByDefault();

        void sortBySales();

        void sortByPrice(boolean ascending);

        void showFilterDialog();
    }

    public SortView(Context context) {
        super(context);
        init(context);
    }

    public SortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.layout_sort_view, this, false);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.findViewById(R.id.tv_recommend).setVisibility(GONE);
        allSortText = (TextView) content.findViewById(R.id.tv_all_sort);
        salesSortText = (TextView) content.findViewById(R.id.tv_sales_volume_sort);
        priceSortLayout = (LinearLayout) content.findViewById(R.id.ll_price_sort);
        priceSortText = (TextView) content.findViewById(R.id.tv_price_sort);
        priceSortIcon = (ImageView) content.findViewById(R.id.iv_price_sort);
        selectText = (TextView) content.findViewById(R.id.tv_select);
        allSortText.setOnClickListener(this);
        salesSortText.setOnClickListener(this);
        priceSortLayout.setOnClickListener(this);
        selectText.setOnClickListener(this);
        highlight(allSortText);
    }

    public void setOnSortListener(OnSortListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 55131, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_all_sort:
                priceAscending = false;
                highlight(allSortText);
                listener.sortByDefault();
                break;
            case R.id.tv_sales_volume_sort:
                priceAscending = false;
                highlight(salesSortText);
                listener.sortBySales();
                break;
            case R.id.ll_price_sort:
                priceAscending = !priceAscending;
                highlight(priceSortText);
                priceSortIcon.setImageResource(priceAscending ? R.mipmap.icon_price_up : R.mipmap.icon_price_down);
                listener.sortByPrice(priceAscending);
                break;
            case R.id.tv_select:
                listener.showFilterDialog();
                break;
            default:
                break;
        }
    }

    private void highlight(TextView selected) {
        int normal = getResources().getColor(R.color.pub_color_444444);
        int highlight = getResources().getColor(R.color.pub_color_ff7b2b);
        allSortText.setTextColor(selected == allSortText ? highlight : normal);
        salesSortText.setTextColor(selected == salesSortText ? highlight : normal);
        priceSortText.setTextColor(selected == priceSortText ? highlight : normal);
        if (selected != priceSortText) {
            priceSortIcon.setImageResource(R.mipmap.icon_price_no);
        }
    }
}
