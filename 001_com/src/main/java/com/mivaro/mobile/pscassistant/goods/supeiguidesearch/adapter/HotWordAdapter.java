package com.mivaro.mobile.pscassistant.goods.supeiguidesearch.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.ui.SuperGuideScanSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 货架搜索页的热搜词格子
 */
public class HotWordAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<String> words = new ArrayList<>();
    private SuperGuideScanSearchActivity.WordClickListener listener;

    public HotWordAdapter(Context context, SuperGuideScanSearchActivity.WordClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setmHistoryList(List<String> words) {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 55043, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.words = words == null ? new ArrayList<String>() : words;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 55044, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return HistoryWordAdapter.WordViews.bind(context, convertView, parent, words.get(position), listener);
    }
}
