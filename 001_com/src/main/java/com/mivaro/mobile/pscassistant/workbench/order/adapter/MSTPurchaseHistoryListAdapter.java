package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PurchaseHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 延保购买记录：每条记录显示延保单号、时间和所含商品（PurchaseHistoryAdapter），点击进延保详情。
 */
public class MSTPurchaseHistoryListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private PurchaseHistoryAdapterListener listener;
    private List<PurchaseHistoryBean.SunpackageRecordVO> records = new ArrayList<>();

    public interface PurchaseHistoryAdapterListener {
        void onItemClick(String orderCode, String orderItemCode);
    }

    public MSTPurchaseHistoryListAdapter(Context context, PurchaseHistoryAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 用新的记录替换全部行
     */
    public void initDataSetChanged(List<PurchaseHistoryBean.SunpackageRecordVO> list) {
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mst_purchase_history_record, parent, false);
            RecyclerView items = (RecyclerView) convertView.findViewById(R.id.rv_purchase_record_items);
            items.setLayoutManager(new LinearLayoutManager(context));
            items.setAdapter(new PurchaseHistoryAdapter(context, null));
        }
        final PurchaseHistoryBean.SunpackageRecordVO record = records.get(position);
        ((TextView) convertView.findViewById(R.id.tv_purchase_record_code)).setText(context.getString(R.string.delay_purchase_record_code, record.getOrderCode()));
        ((TextView) convertView.findViewById(R.id.tv_purchase_record_time)).setText(record.getOrderTime());
        RecyclerView items = (RecyclerView) convertView.findViewById(R.id.rv_purchase_record_items);
        ((PurchaseHistoryAdapter) items.getAdapter()).setData(record.getItemList());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(record.getOrderCode(), record.getOrderItemCode());
                }
            }
        });
        return convertView;
    }
}
