package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTBaseAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择列表。NUMBER_OF_TIMES 为当前的级别：1 省，2 市，3 区县，4 街道
 */
public class SelectAddressAdapter extends BaseAdapter {
    public int NUMBER_OF_TIMES;
    private final Context context;
    private final List<MSTBaseAreaBean> areas = new ArrayList<>();

    public SelectAddressAdapter(Context context, List<? extends MSTBaseAreaBean> areas, int level) {
        this.context = context;
        notify(areas, level);
    }

    /**
     * 换成另一级的列表（null 时为空列表）
     */
    public void notify(List<? extends MSTBaseAreaBean> areas, int level) {
        this.areas.clear();
        if (areas != null) {
            this.areas.addAll(areas);
        }
        NUMBER_OF_TIMES = level;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public MSTBaseAreaBean getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = context.getResources().getDimensionPixelSize(R.dimen.public_space_10px);
        view.setPadding(pad * 3, pad * 2, pad, pad * 2);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(getItem(position).getName());
        return view;
    }
}
