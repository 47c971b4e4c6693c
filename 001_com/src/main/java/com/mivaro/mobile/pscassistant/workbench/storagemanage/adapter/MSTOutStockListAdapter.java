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
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTOutStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.stockstatus.StockStatusUtils;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.ui.OutOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库单列表适配器：点击一单打开出库单详情
 */
public class MSTOutStockListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private List<MSTOutStockBean> orders;

    public MSTOutStockListAdapter(Context context, List<MSTOutStockBean> orders) {
        this.context = context;
        this.orders = orders == null ? new ArrayList<MSTOutStockBean>() : orders;
    }

    public void clearData() {
        orders = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void updateShowList(List<MSTOutStockBean> orders) {
        this.orders = orders == null ? new ArrayList<MSTOutStockBean>() : orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public MSTOutStockBean getItem(int position) {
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
        final MSTOutStockBean order = getItem(position);
        holder.codeText.setText(order.getOutInId());
        holder.statusText.setText(StockStatusUtils.getOutStockStatusText(context, order.getOutInStatus(), holder.statusText));
        holder.goodsNameText.setText(order.getProdctName());
        holder.phoneText.setText(order.getReceiverPhone());
        holder.timeText.setText(order.getCreateTime());
        holder.noMoreText.setVisibility(order.isLast() ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OutOrderDetailsActivity.class);
                intent.putExtra("outStockBean", order);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView codeText;
        TextView statusText;
        TextView goodsNameText;
        TextView phoneText;
        TextView timeText;
        TextView noMoreText;
    }
}
