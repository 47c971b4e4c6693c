package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTInsuranceItemBean;

import java.util.List;

/**
 * 商品下已选的延保：每行为延保名称、单价与份数（与商品数量相同）
 */
public class MSTCartOneInsuranceAdapter extends BaseAdapter {
    private final Context context;
    private final List<MSTInsuranceItemBean> items;
    private final String quantity;

    public MSTCartOneInsuranceAdapter(Context context, List<MSTInsuranceItemBean> items, String quantity) {
        this.context = context;
        this.items = items;
        this.quantity = quantity;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public MSTInsuranceItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setTextColor(Color.parseColor("#666666"));
        MSTInsuranceItemBean item = getItem(position);
        view.setText(item.getBxGoodsName() + "  "
                + context.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(item.getBxSalePrice()))
                + "  x" + quantity);
        return view;
    }
}
