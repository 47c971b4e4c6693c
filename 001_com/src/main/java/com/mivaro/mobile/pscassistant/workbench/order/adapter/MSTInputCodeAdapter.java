package com.mivaro.mobile.pscassistant.workbench.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;

import java.util.List;

/**
 * 延保页已录入的串码列表，一行一个串码。
 */
public class MSTInputCodeAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private List<String> codes;

    public MSTInputCodeAdapter(Context context, List<String> codes) {
        this.context = context;
        this.codes = codes;
    }

    @Override
    public int getCount() {
        return codes == null ? 0 : codes.size();
    }

    @Override
    public Object getItem(int position) {
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mst_input_code, parent, false);
        }
        ((TextView) convertView).setText(codes.get(position));
        return convertView;
    }
}
