package com.mivaro.mobile.pscassistant.myinfo.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.MyGridView;
import com.mivaro.mobile.pscassistant.myinfo.homepage.ui.MyInfoFragment;
import com.mivaro.mobile.pscassistant.workbench.MenuItem;
import com.mivaro.mobile.pscassistant.workbench.WorkbenchGroup;

import java.util.List;

/**
 * “我的”页的菜单：每组一行，组名下是该组菜单的宫格，点一项把它的 id 交给 MenuClickHandler。
 */
public class MSTMineAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int COLUMNS = 4;
    private final Context context;
    private final List<WorkbenchGroup> groups;
    private final MyInfoFragment.MenuClickHandler clickHandler;

    public MSTMineAdapter(Context context, List<WorkbenchGroup> groups, MyInfoFragment.MenuClickHandler clickHandler) {
        this.context = context;
        this.groups = groups;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public WorkbenchGroup getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_branch, parent, false);
        }
        final WorkbenchGroup group = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(group.getTitle());
        MyGridView gridView = (MyGridView) convertView.findViewById(R.id.gv);
        gridView.setNumColumns(COLUMNS);
        gridView.setAdapter(new MenuAdapter(group.getItems()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, pos, id}, this, changeQuickRedirect, false, 46150, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (clickHandler != null) {
                    clickHandler.handleMenuClick(group.getItems().get(pos).getKey());
                }
            }
        });
        return convertView;
    }

    /** 一组菜单的宫格 */
    private class MenuAdapter extends BaseAdapter {
        private final List<MenuItem> items;

        MenuAdapter(List<MenuItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_workbench, parent, false);
            }
            MenuItem item = getItem(position);
            ((ImageView) convertView.findViewById(R.id.iv_workbench_item)).setImageResource(item.getIconResId());
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
            return convertView;
        }
    }
}
