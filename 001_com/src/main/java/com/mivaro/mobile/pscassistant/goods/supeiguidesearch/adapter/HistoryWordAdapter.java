package com.mivaro.mobile.pscassistant.goods.supeiguidesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.ui.SuperGuideScanSearchActivity;

import java.util.List;

/**
 * 货架搜索页的历史搜索词格子。持有页面的列表本身：页面就地改列表后通知本适配器
 */
public class HistoryWordAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<String> words;
    private SuperGuideScanSearchActivity.WordClickListener listener;

    public HistoryWordAdapter(Context context, List<String> words, SuperGuideScanSearchActivity.WordClickListener listener) {
        this.context = context;
        this.words = words;
        this.listener = listener;
    }

    /**
     * 清空历史（同时清空页面持有的同一列表）
     */
    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (words != null) {
            words.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words == null ? 0 : words.size();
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 55042, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return WordViews.bind(context, convertView, parent, words.get(position), listener);
    }

    /**
     * 三个词适配器共用的一格：psc_search_key_item，点击时把词交给页面
     */
    static class WordViews {
        static View bind(Context context, View convertView, ViewGroup parent, final String word,
                         final SuperGuideScanSearchActivity.WordClickListener listener) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.psc_search_key_item, parent, false);
            }
            TextView wordText = (TextView) convertView.findViewById(R.id.history_item_word);
            LinearLayout itemLayout = (LinearLayout) convertView.findViewById(R.id.history_item_layout);
            wordText.setText(word);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onWordClick(word);
                    }
                }
            });
            return convertView;
        }
    }
}
