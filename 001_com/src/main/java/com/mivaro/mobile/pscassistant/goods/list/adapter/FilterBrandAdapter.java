package com.mivaro.mobile.pscassistant.goods.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 易购筛选页的品牌格子。收起时只显示前 SHOW_COUNT 个，品牌更多时最后一格是“全部品牌”，
 * 点它交给 OnBrandAdapterClickListener
 */
public class FilterBrandAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int SHOW_COUNT = 6;
    private static final String BRAND_FIELD = "brand_Id_Name";
    private final Context context;
    private List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> brands = new ArrayList<>();
    private Map<String, List<String>> selected;
    private boolean showAll;
    private OnBrandAdapterClickListener listener;

    public interface OnBrandAdapterClickListener {
        void onBrandAdapterClick();
    }

    public FilterBrandAdapter(Context context, List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> brands, Map<String, List<String>> selected) {
        this.context = context;
        setData(brands, selected);
    }

    public void setData(List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> brands, Map<String, List<String>> selected) {
        this.brands = brands == null ? new ArrayList<CpsGoodsBean.DataBean.FilterBean.ValuesBean>() : brands;
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setOnBrandAdapterClickListener(OnBrandAdapterClickListener listener) {
        this.listener = listener;
    }

    public void showAllFilter(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    public boolean getShowAll() {
        return showAll;
    }

    private boolean hasMoreCell() {
        return !showAll && brands.size() > SHOW_COUNT;
    }

    @Override
    public int getCount() {
        return hasMoreCell() ? SHOW_COUNT + 1 : brands.size();
    }

    /**
     * “全部品牌”格子为 null
     */
    @Override
    public CpsGoodsBean.DataBean.FilterBean.ValuesBean getItem(int position) {
        if (hasMoreCell() && position == SHOW_COUNT) {
            return null;
        }
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 55112, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_platform_brand_item, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
        final CpsGoodsBean.DataBean.FilterBean.ValuesBean brand = getItem(position);
        if (brand == null) {
            nameView.setText(R.string.goods_all_brand);
            nameView.setSelected(false);
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBrandAdapterClick();
                    }
                }
            });
        } else {
            nameView.setOnClickListener(null);
            nameView.setClickable(false);
            nameView.setText(brand.getValueDesc());
            List<String> chosen = selected == null ? null : selected.get(BRAND_FIELD);
            nameView.setSelected(chosen != null && chosen.contains(brand.getValue()));
        }
        return convertView;
    }
}
