/*
 * Shows a list of RuleBean entries, each as three text fields (icon, name, detail) from
 * item_rule_layout, with a view holder cached per row. The adapter keeps the caller's list and
 * reads it by position on each call. Each patched method first lets PatchProxy return a
 * replacement result through changeQuickRedirect.
 */
package com.mivaro.mobile.pscassistant.workbench.order.adapter;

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

import java.util.List;

/**
 * 规则列表adapter
 *
 */

public class MSTRulesAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * getCount and getView read this without a null check, unlike getItem, so a non-null list must
     * be passed in.
     */
    private List<RuleBean> mSellPointTagsBeanList;

    public MSTRulesAdapter(Context context, List<RuleBean> list) {
        this.mContext = context;
        this.mSellPointTagsBeanList = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27930, new Class[]{}, Integer.TYPE);
        if (patchProxy.isSupported) {
            return ((Integer) patchProxy.result).intValue();
        }
        return mSellPointTagsBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 27931, new Class[]{Integer.TYPE}, Object.class);
        if (patchProxy.isSupported) {
            return patchProxy.result;
        }
        // An index at or past the end returns null instead of throwing.
        if (mSellPointTagsBeanList != null && mSellPointTagsBeanList.size() > i) {
            return mSellPointTagsBeanList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RuleViewHolder holder = null;
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 27932, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (patchProxy.isSupported) {
            return (View) patchProxy.result;
        }
        // A new row is inflated and its three TextViews looked up once; recycled rows take the
        // holder back from the tag.
        if (convertView == null) {
            holder = new RuleViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rule_layout, parent, false);
            holder.icon = convertView.findViewById(R.id.tv_rule_icon);
            holder.name = convertView.findViewById(R.id.tv_rule_name);
            holder.detail = convertView.findViewById(R.id.tv_rule_detail);
            convertView.setTag(holder);
        } else {
            holder = (RuleViewHolder) convertView.getTag();
        }

        RuleBean tagsBean = mSellPointTagsBeanList.get(position);
        // A null entry is skipped, so the row keeps whatever text it already had.
        if (tagsBean != null) {
            // The icon value is set as text on a TextView, not loaded as an image.
            holder.icon.setText(tagsBean.icon);
            holder.name.setText(tagsBean.name);
            holder.detail.setText(tagsBean.detail);
        }
        return convertView;
    }

    private class RuleViewHolder {
        TextView icon;
        TextView name;
        TextView detail;
    }

    /**
     * Plain holder for one rule; getView reads its public fields directly without checking them.
     */
    public static class RuleBean {

        public String icon;
        public String name;
        public String detail;
    }
}
