package com.mivaro.mobile.pscassistant.evaluate.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivaro.mobile.pscassistant.evaluate.model.EvaListItemInfo;

import java.util.List;

/**
 * 商品详情里的评价预览（至多三条）
 */
public class EvaThreeItemAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<EvaListItemInfo> items;

    public EvaThreeItemAdapter(Activity activity, List<EvaListItemInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public EvaListItemInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return EvaluateListAdapter.bindItem(activity, convertView, parent, getItem(position));
    }
}
