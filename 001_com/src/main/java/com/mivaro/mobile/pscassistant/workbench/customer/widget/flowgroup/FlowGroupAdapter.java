package com.mivaro.mobile.pscassistant.workbench.customer.widget.flowgroup;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowGroup 的数据。子类以 getItemLayoutId / bindItem 或 getLayoutId / onBindView 给出每项的布局和
 * 绑定，两组名字互相转接。
 */
public abstract class FlowGroupAdapter<T> {
    private List<T> items;
    private FlowGroup group;

    public FlowGroupAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        if (group != null) {
            group.refresh();
        }
    }

    void attach(FlowGroup group) {
        this.group = group;
    }

    public int getItemLayoutId(int position, int size) {
        return getLayoutId(position, size);
    }

    public int getLayoutId(int position, int viewType) {
        return 0;
    }

    public void bindItem(int position, View convertView, T item) {
        onBindView(position, convertView, item);
    }

    public void onBindView(int position, View view, T item) {
    }
}
