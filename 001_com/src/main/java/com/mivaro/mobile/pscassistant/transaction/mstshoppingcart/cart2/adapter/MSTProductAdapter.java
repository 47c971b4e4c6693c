package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCartSupplierList;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认开单（旧购物车）的商品：按供应商分组，每件商品为名称、成交价与数量
 */
public class MSTProductAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<MSTCartSupplierList> suppliers = new ArrayList<>();

    public MSTProductAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MSTCartSupplierList> supplierList) {
        suppliers.clear();
        if (supplierList != null) {
            for (MSTCartSupplierList supplier : supplierList) {
                // 失效商品不下单
                if (!"-1".equals(supplier.getSupplierType())) {
                    suppliers.add(supplier);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return suppliers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ProductBean> products = suppliers.get(groupPosition).getCartItemDto();
        return products == null ? 0 : products.size();
    }

    @Override
    public MSTCartSupplierList getGroup(int groupPosition) {
        return suppliers.get(groupPosition);
    }

    @Override
    public ProductBean getChild(int groupPosition, int childPosition) {
        return suppliers.get(groupPosition).getCartItemDto().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return text(getGroup(groupPosition).getSupplierName(), "#333333");
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProductBean product = getChild(groupPosition, childPosition);
        return text(product.getCmmdtyName() + "\n" + context.getString(R.string.psc_cart_price_flag,
                SuningTextUtil.formatPriceString(product.getSellPrice())) + "  x" + product.getCount(), "#666666");
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private TextView text(String text, String color) {
        TextView view = new TextView(context);
        int pad = context.getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        view.setPadding(pad * 3, pad * 2, pad * 3, pad * 2);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.parseColor(color));
        view.setText(text);
        return view;
    }
}
