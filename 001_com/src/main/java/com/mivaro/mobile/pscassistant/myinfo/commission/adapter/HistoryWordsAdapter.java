/*
 * Shows search history words as single-text rows, inflated from item_commission_search_history
 * with the LayoutInflater passed in. The list is kept by reference, so its owner can change it and
 * then refresh the adapter. getView reuses rows through a HistoryItemHolder kept in the tag. Each
 * method first offers the call to PatchProxy and returns its result when isSupported.
 */
package com.mivaro.mobile.pscassistant.myinfo.commission.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.miningsales.bean.SearchHistoryBean;

import java.util.ArrayList;

public class HistoryWordsAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<SearchHistoryBean> mList;//数据
    private LayoutInflater mInflater;

    public HistoryWordsAdapter(ArrayList<SearchHistoryBean> mList, LayoutInflater mInflater) {
        this.mList = mList;
        this.mInflater = mInflater;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24924, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list is treated as empty.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24925, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24926, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        HistoryItemHolder holder = null;
        // The holder's text view is looked up only when a row is first inflated; recycled rows
        // reuse it from the tag.
        if (null == convertView) {
            holder = new HistoryItemHolder();
            convertView = mInflater.inflate(R.layout.item_commission_search_history, parent, false);
            holder.historyText = (TextView) convertView.findViewById(R.id.mining_history_textview);
            convertView.setTag(holder);
        } else {
            holder = (HistoryItemHolder) convertView.getTag();
        }
        // A position at or past the end of the list shows empty text instead of calling get.
        if (null == mList || mList.size() <= position) {
            holder.historyText.setText("");
        } else {
            holder.historyText.setText(mList.get(position).getHistoryName());
        }
        return convertView;
    }

    /**
     * Single-field holder whose field is set directly in getView rather than in a constructor.
     */
    public class HistoryItemHolder {
        TextView historyText;
    }
}
