package com.mivaro.mobile.pscassistant.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.home.bean.SpreadDataResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广数据的订单渠道列表，点一行把渠道交给 OnItemClickListener
 */
public class SpreadDataAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void onClick(String type);
    }

    private final Context context;
    private List<SpreadDataResp.DataBean.SimpleOrderListBean> orders;
    private OnItemClickListener listener;

    public SpreadDataAdapter(Context context, List<SpreadDataResp.DataBean.SimpleOrderListBean> orders) {
        this.context = context;
        this.orders = orders == null ? new ArrayList<SpreadDataResp.DataBean.SimpleOrderListBean>() : orders;
    }

    public void setData(List<SpreadDataResp.DataBean.SimpleOrderListBean> orders) {
        this.orders = orders == null ? new ArrayList<SpreadDataResp.DataBean.SimpleOrderListBean>() : orders;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public SpreadDataResp.DataBean.SimpleOrderListBean getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_spread_data, parent, false);
        final SpreadDataResp.DataBean.SimpleOrderListBean order = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(order.getOrderChannelName());
        ((TextView) view.findViewById(R.id.tv_money)).setText(context.getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(order.getOrderAmount())));
        ((TextView) view.findViewById(R.id.tv_count)).setText(order.getPayCount());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(order.getOrderChannel());
                }
            }
        });
        return view;
    }
}
