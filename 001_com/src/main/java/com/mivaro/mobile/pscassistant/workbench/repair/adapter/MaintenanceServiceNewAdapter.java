package com.mivaro.mobile.pscassistant.workbench.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.repair.bean.RepairOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单行的维修单列表；点一行进该维修单的详情。
 */
public class MaintenanceServiceNewAdapter extends BaseAdapter {
    private static final String TAG = "MaintenanceServiceNewAdapter";
    private final Context context;
    private final List<RepairOrderListBean.RepairOrder.RepairOrderInfo> orders = new ArrayList<>();
    private String orderItemCode;

    public MaintenanceServiceNewAdapter(Context context) {
        this.context = context;
    }

    public void setOrderItemCode(String orderItemCode) {
        this.orderItemCode = orderItemCode;
    }

    public void setDataInfo(List<RepairOrderListBean.RepairOrder.RepairOrderInfo> list) {
        orders.clear();
        orders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public RepairOrderListBean.RepairOrder.RepairOrderInfo getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_install_service, null);
        }
        final RepairOrderListBean.RepairOrder.RepairOrderInfo order = orders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(order.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_service_code)).setText(order.getServiceCode());
        ((TextView) convertView.findViewById(R.id.tv_service_status)).setText(order.getServiceStatusDesc());
        ((TextView) convertView.findViewById(R.id.tv_establish_time)).setText(order.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_service_time)).setText(order.getServiceDescription());
        convertView.findViewById(R.id.ll_base).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentNavigator(context).openFaultServiceDetail(order.getServiceCode(),
                        order.getOrderItemCode() != null ? order.getOrderItemCode() : orderItemCode);
            }
        });
        return convertView;
    }
}
