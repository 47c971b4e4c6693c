package com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.StockOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库单列表适配器：状态文字与点击打开的详情页由子类给出
 */
public abstract class StockOrderListAdapter<T extends StockOrderBean> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected final Context context;
    private List<T> orders;

    protected StockOrderListAdapter(Context context, List<T> orders) {
        this.context = context;
        this.orders = orders == null ? new ArrayList<T>() : orders;
    }

    public void clearData() {
        orders = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void updateShowList(List<T> orders) {
        this.orders = orders == null ? new ArrayList<T>() : orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public T getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_order, parent, false);
            holder = new ViewHolder();
            holder.codeText = (TextView) convertView.findViewById(R.id.tv_stock_order_code);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_stock_order_status);
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.tv_stock_goods_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_stock_receiver_phone);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_stock_create_time);
            holder.noMoreText = (TextView) convertView.findViewById(R.id.tv_stock_no_more);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final T order = getItem(position);
        holder.codeText.setText(order.getOutInId());
        holder.statusText.setText(statusText(order.getOutInStatus(), holder.statusText));
        holder.goodsNameText.setText(order.getProdctName());
        holder.phoneText.setText(order.getReceiverPhone());
        holder.timeText.setText(order.getCreateTime());
        holder.noMoreText.setVisibility(order.isLast() ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(detailIntent(order));
            }
        });
        return convertView;
    }

    /** 状态文字（可同时改状态文字的颜色） */
    protected abstract String statusText(String status, TextView statusView);

    /** 打开这一单详情的 Intent */
    protected abstract Intent detailIntent(T order);

    static class ViewHolder {
        TextView codeText;
        TextView statusText;
        TextView goodsNameText;
        TextView phoneText;
        TextView timeText;
        TextView noMoreText;
    }
}
