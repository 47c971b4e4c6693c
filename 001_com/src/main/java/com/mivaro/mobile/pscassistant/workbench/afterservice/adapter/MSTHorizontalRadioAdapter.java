package com.mivaro.mobile.pscassistant.workbench.afterservice.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceReasonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后原因的单选项（横排）：选中的一项用主题色，其余用灰色。
 */
public class MSTHorizontalRadioAdapter extends BaseAdapter {
    private static final String TAG = "MSTHorizontalRadioAdapter";
    private final Context context;
    private final List<ServiceReasonInfo> reasons = new ArrayList<>();
    private int checked = -1;

    public MSTHorizontalRadioAdapter(List<ServiceReasonInfo> reasons, Context context) {
        this.context = context;
        if (reasons != null) {
            this.reasons.addAll(reasons);
        }
    }

    /** 换一组原因，默认选中第一项 */
    public void setData(List<ServiceReasonInfo> list) {
        reasons.clear();
        if (list != null) {
            reasons.addAll(list);
        }
        checked = reasons.isEmpty() ? -1 : 0;
        notifyDataSetChanged();
    }

    public void setChecked(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public ServiceReasonInfo getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView radio = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        radio.setPadding(padding, padding / 2, padding, padding / 2);
        radio.setGravity(Gravity.CENTER);
        radio.setText(reasons.get(position).getReasonDesc());
        radio.setSelected(position == checked);
        radio.setTextColor(context.getResources().getColor(position == checked ? R.color.pub_color_ff7b2b : R.color.pub_color_999999));
        return radio;
    }
}
