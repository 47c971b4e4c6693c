package com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库单的串码（只读，网格）
 */
public class GvStorageOrderAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private List<String> codes;

    public GvStorageOrderAdapter(Context context, List<String> codes) {
        this.context = context;
        this.codes = codes == null ? new ArrayList<String>() : codes;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_storage_code, parent, false);
            convertView.findViewById(R.id.iv_storage_code_delete).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_storage_code)).setText(getItem(position));
        return convertView;
    }
}
