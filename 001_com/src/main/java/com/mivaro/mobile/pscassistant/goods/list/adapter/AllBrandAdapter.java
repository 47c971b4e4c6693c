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
 * 全部品牌列表，按首字母（descIndex）排好；侧边字母条据 getPositionForSection 定位
 */
public class AllBrandAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String BRAND_FIELD = "brand_Id_Name";
    private final Context context;
    private final List<CpsGoodsBean.DataBean.FilterBean.ValuesBean> brands = new ArrayList<>();
    private final Map<String, List<String>> selected;

    public AllBrandAdapter(Context context, CpsGoodsBean.DataBean.FilterBean filterBean, Map<String, List<String>> selected) {
        this.context = context;
        this.selected = selected;
        if (filterBean != null && filterBean.getValues() != null) {
            brands.addAll(filterBean.getValues());
        }
    }

    /**
     * 第一个首字母为 section 的品牌的位置；没有时为 -1
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < brands.size(); i++) {
            String index = brands.get(i) == null ? null : brands.get(i).getDescIndex();
            if (index != null && index.length() > 0 && Character.toUpperCase(index.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public CpsGoodsBean.DataBean.FilterBean.ValuesBean getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 55113, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_platform_brand_item, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
        CpsGoodsBean.DataBean.FilterBean.ValuesBean brand = getItem(position);
        nameView.setText(brand == null ? "" : brand.getValueDesc());
        List<String> chosen = selected == null ? null : selected.get(BRAND_FIELD);
        nameView.setSelected(brand != null && chosen != null && chosen.contains(brand.getValue()));
        return convertView;
    }
}
