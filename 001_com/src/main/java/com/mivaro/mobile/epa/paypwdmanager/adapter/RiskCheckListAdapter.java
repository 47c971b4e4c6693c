package com.mivaro.mobile.epa.paypwdmanager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.epa.paypwdmanager.model.ResetPwdData;

import java.util.ArrayList;
import java.util.List;

/**
 * The checks the user may choose from, one row each with its title.
 */
public class RiskCheckListAdapter extends BaseAdapter {
    private final Context context;
    private List<ResetPwdData.RiskItem> data = new ArrayList<>();

    public RiskCheckListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ResetPwdData.RiskItem> items) {
        data = items == null ? new ArrayList<ResetPwdData.RiskItem>() : items;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ResetPwdData.RiskItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setPadding(32, 32, 32, 32);
        view.setTextSize(16);
        view.setText(getItem(position).getRiskName());
        return view;
    }
}
