/*
 * Grid adapter for the search screen's keyword lists, used once for saved history and once for hot
 * words, which it tells apart only by the isHot flag. Each cell shows one string; a tap reports
 * the word, its type and its position to the activity's WordClickCallback, which saves the word
 * and opens the goods list. The list is held by reference, so a caller can change it in place and
 * call notifyDataSetChanged, or swap it through setmHistoryList.
 */
package com.mivaro.mobile.pscassistant.goods.search;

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
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class MSTSearchListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> mHistoryList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Receives every cell tap, together with the word type chosen from isHot.
     */
    private MSTSearchActivity.WordClickCallback callBackForList;
    /**
     * 是否是热搜词列表
     */
    private boolean isHot = false;

    public MSTSearchListAdapter(Context context, List<String> mHistoryList, LayoutInflater inflater,
                             MSTSearchActivity.WordClickCallback callBackForList) {
        this.mContext = context;
        this.mInflater = inflater;
        this.mHistoryList = mHistoryList;
        this.callBackForList = callBackForList;
    }

    /**
     * The click listener reads isHot when the cell is tapped, so the flag only has to be set
     * before the first tap.
     */
    public void setHot(boolean hot) {
        isHot = hot;
    }

    public List<String> getmHistoryList() {
        return mHistoryList;
    }

    /**
     * Replaces the held list reference and redraws at once.
     */
    public void setmHistoryList(List<String> mHistoryList) {
        if (PatchProxy.proxy(new Object[]{mHistoryList}, this, changeQuickRedirect, false, 22249, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mHistoryList = mHistoryList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22250, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list counts as zero rows.
        if (mHistoryList != null) {
            return mHistoryList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 22251, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return mHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 22252, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ViewHolder holder;
        // New rows are inflated once, and their two views are cached in a ViewHolder stored as the
        // tag; recycled rows reuse it.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.psc_search_key_item, null);
            holder.wordText = (TextView) convertView.findViewById(R.id.history_item_word);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.history_item_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.wordText.setText(mHistoryList.get(position));
        // A fresh listener is set on every bind so a recycled row reports the position it now
        // shows, not the one it was built for.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22253, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The word is read from the list at tap time, and the click event is recorded
                // after the callback.
                callBackForList.onWordClick(isHot ? "hot_words" : "history_words", mHistoryList.get(position), position);
                StatisticsToolsUtil.setClickEvent(ClickEventIds.SEARCH_WORD_ITEM);
            }
        });
        return convertView;
    }

    /**
     * Cached child views of one cell, kept in the row's tag.
     */
    static class ViewHolder {
        TextView wordText;
        LinearLayout itemLayout;
    }
}
