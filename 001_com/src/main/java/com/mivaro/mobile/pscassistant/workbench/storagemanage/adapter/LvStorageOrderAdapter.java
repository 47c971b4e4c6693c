package com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.contract.OutOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库单的串码（可删除，列表）：点击删除图标时通知 OutOrderView
 */
public class LvStorageOrderAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final OutOrderView listener;
    private List<String> codes;

    public LvStorageOrderAdapter(Context context, List<String> codes, OutOrderView listener) {
        this.context = context;
        this.codes = codes == null ? new ArrayList<String>() : codes;
        this.listener = listener;
    }

    public void setDatas(List<String> codes) {
        this.codes = codes == null ? new ArrayList<String>() : codes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return codes.size();
    }

    @Override
    public String getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_storage_code, parent, false);
        }
        final String code = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_storage_code)).setText(code);
        convertView.findViewById(R.id.iv_storage_code_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDelete(position, code);
                }
            }
        });
        return convertView;
    }
}
