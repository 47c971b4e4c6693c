package com.mivaro.mobile.paysdk.ui.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the rows in datas.
 */
public abstract class SdkAdapter<T> extends BaseAdapter {
    protected List<T> datas = new ArrayList<T>();

    public void setDatas(List<T> list) {
        datas = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void clearList() {
        if (datas != null) {
            datas.clear();
        }
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
