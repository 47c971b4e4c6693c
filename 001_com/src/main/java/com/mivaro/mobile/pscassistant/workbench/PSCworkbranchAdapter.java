package com.mivaro.mobile.pscassistant.workbench;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.MyGridView;
import com.mivaro.mobile.pscassistant.workbench.WorkbenchFragment.SkipHandler;

import java.util.List;

/**
 * 工作台 适配器
 */
public class PSCworkbranchAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    /**
     * The same list instance as the fragment's categories, so a group the fragment appends later
     * shows after notifyDataSetChanged.
     */
    private List<WorkbenchGroup> datas;
    private SkipHandler skip;

    public PSCworkbranchAdapter(Context context, List<WorkbenchGroup> data, SkipHandler skip) {
        mContext = context;
        datas = data;
        this.skip = skip;
    }

    @Override
    public int getCount() {
        // When a Robust patch is installed for this method, its result replaces the body below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25714, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return datas.size();
    }

    @Override
    public WorkbenchGroup getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 25715, new Class[]{Integer.TYPE}, WorkbenchGroup.class);
        if (proxyResult.isSupported) {
            return (WorkbenchGroup) proxyResult.result;
        }
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 25716, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent without attaching, so the row's XML layout params apply
            // and the ListView attaches it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_work_branch, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.gv);
            holder.dividerView = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the last group has no divider below it. The else branch matters because a recycled
        // row may have had it hidden.
        if (position == datas.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        WorkbenchGroup group = getItem(position);

        holder.titleView.setText(group.getTitle());
        // A fresh grid adapter on every bind picks up the group's current item list, which the
        // fragment may have cleared and refilled since the last bind.
        PSCworkbenchAdapter adapter = new PSCworkbenchAdapter(mContext, group.getItems(), skip);
        holder.gridView.setAdapter(adapter);

        return convertView;
    }

    static class ViewHolder {
        public TextView titleView;
        public MyGridView gridView;
        public View dividerView;
    }

}
