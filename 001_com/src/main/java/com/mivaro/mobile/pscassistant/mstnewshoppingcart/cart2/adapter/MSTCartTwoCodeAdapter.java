package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTImeiInfoBean;

import java.util.List;

/**
 * 商品已录入的串码，每行一个
 */
public class MSTCartTwoCodeAdapter extends BaseAdapter {
    private final Context context;
    private final List<MSTImeiInfoBean> codes;

    public MSTCartTwoCodeAdapter(Context context, List<MSTImeiInfoBean> codes) {
        this.context = context;
        this.codes = codes;
    }

    @Override
    public int getCount() {
        return codes == null ? 0 : codes.size();
    }

    @Override
    public MSTImeiInfoBean getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText("串码：" + getItem(position).getImeiCode());
        return view;
    }
}
