package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCartSupplierList;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.ui.MSTEditPriceActivity;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.ui.MSTShopcartFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车1（旧）列表：按供应商分组，每件商品一行（名称、售价、数量）；点“改价”改价，点“删除”移出购物车，
 * 失效组可整组清除。
 */
public class CartExpandableAdapter extends BaseExpandableListAdapter {
    private final MSTShopcartFragment fragment;
    private final Context context;
    private final List<MSTCartSupplierList> suppliers = new ArrayList<>();

    public CartExpandableAdapter(MSTShopcartFragment fragment, ImageLoader imageLoader, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public void setData(List<MSTCartSupplierList> supplierList) {
        suppliers.clear();
        if (supplierList != null) {
            suppliers.addAll(supplierList);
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
        final MSTCartSupplierList supplier = getGroup(groupPosition);
        LinearLayout row = row();
        boolean invalid = "-1".equals(supplier.getSupplierType());
        row.addView(text(invalid ? "失效商品" : supplier.getSupplierName(), "#333333"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (invalid) {
            TextView clear = text(context.getString(R.string.psc_cart1_clear), "#FF7B2B");
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.removeSupplier(supplier);
                }
            });
            row.addView(clear);
        }
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ProductBean product = getChild(groupPosition, childPosition);
        LinearLayout row = row();
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.addView(text(product.getCmmdtyName(), "#333333"));
        info.addView(text(context.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(product.getSellPrice()))
                + "  x" + product.getCount(), "#FF7B2B"));
        row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView edit = text(context.getString(R.string.edit_price_title), "#666666");
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MSTEditPriceActivity.class);
                intent.putExtra("PRODUCT_BEAN", product);
                fragment.startActivityForResult(intent, 1);
            }
        });
        TextView delete = text("删除", "#666666");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.removeProduct(product);
            }
        });
        row.addView(edit);
        row.addView(delete);
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.WHITE);
        int pad = context.getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        row.setPadding(pad * 3, pad * 2, pad * 3, pad * 2);
        return row;
    }

    private TextView text(String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        int pad = context.getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }
}
