package com.mivaro.mobile.pscassistant.workbench.miningsales.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderLogisticBean;

import java.util.List;

/**
 * 订单物流跟踪：每行一条物流状态与时间，最新的一条（第一行）高亮。列表由页面持有，改动后调用 notifyDataSetChanged。
 */
public class MiningSalesOrderFollowAdapter extends BaseAdapter {

    public interface OrderFollowListener {
        void openOrderDetail(String orderCode);
    }

    private final Context context;
    private final List<OrderLogisticBean.ResultDataBean.LogisticInfoDtoListBean> items;
    private final LayoutInflater inflater;
    private final OrderFollowListener listener;

    public MiningSalesOrderFollowAdapter(Context context, List<OrderLogisticBean.ResultDataBean.LogisticInfoDtoListBean> items,
                                         LayoutInflater inflater, OrderFollowListener listener) {
        this.context = context;
        this.items = items;
        this.inflater = inflater != null ? inflater : LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public OrderLogisticBean.ResultDataBean.LogisticInfoDtoListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_follow, parent, false);
        }
        OrderLogisticBean.ResultDataBean.LogisticInfoDtoListBean item = getItem(position);
        TextView state = convertView.findViewById(R.id.tv_follow_state);
        TextView time = convertView.findViewById(R.id.tv_follow_time);
        state.setText(item.getOperateState());
        time.setText(item.getOperateTime());
        int color = context.getResources().getColor(position == 0 ? R.color.pub_color_FF7B2B : R.color.pub_color_333333);
        state.setTextColor(color);
        return convertView;
    }
}
