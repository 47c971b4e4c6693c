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

import java.util.List;
import java.util.Map;

/**
 * 易购筛选字段的取值格子；选中的值按字段名记在 selected 里
 */
public class NewPartFilterAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final CpsGoodsBean.DataBean.FilterBean filterBean;
    private final Map<String, List<String>> selected;
    private final int showCount;

    public NewPartFilterAdapter(Context context, CpsGoodsBean.DataBean.FilterBean filterBean, Map<String, List<String>> selected, int showCount) {
        this.context = context;
        this.filterBean = filterBean;
        this.selected = selected;
        this.showCount = showCount;
    }

    public CpsGoodsBean.DataBean.FilterBean getFilterBean() {
        return filterBean;
    }

    private List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> values() {
        return filterBean == null ? null : filterBean.getValues();
    }

    /**
     * 最多显示 showCount 行（每行三个）
     */
    @Override
    public int getCount() {
        List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> values = values();
        if (values == null) {
            return 0;
        }
        return showCount > 0 ? Math.min(values.size(), showCount * 3) : values.size();
    }

    @Override
    public Object getItem(int position) {
        return values().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 55111, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_platform_brand_item, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
        CpsGoodsBean.DataBean.FilterBean.ValuesBean value = (CpsGoodsBean.DataBean.FilterBean.ValuesBean) getItem(position);
        nameView.setText(value.getValueDesc());
        List<String> chosen = selected == null ? null : selected.get(filterBean.getFieldName());
        nameView.setSelected(chosen != null && chosen.contains(value.getValue()));
        return convertView;
    }
}
