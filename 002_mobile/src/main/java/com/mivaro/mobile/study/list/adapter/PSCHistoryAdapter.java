/*
 * Shows search history words in a grid and hands a tapped word to the history callback for a new
 * search. The list passed in is held by reference, not copied, and setmHistoryList swaps it in and
 * redraws.
 */
package com.mivaro.mobile.study.list.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.list.customview.HistoryListView;

import java.util.ArrayList;
import java.util.List;

public class PSCHistoryAdapter extends BaseAdapter {

    private List<String> mHistoryList = new ArrayList<String>();
    private LayoutInflater mInflater;
    private HistoryListView.HistoryCallBack historyCallBack;

    public PSCHistoryAdapter(List<String> hisWords, LayoutInflater mInflater, HistoryListView.HistoryCallBack
            historyCallBack) {
        this.mInflater = mInflater;
        this.mHistoryList = hisWords;
        this.historyCallBack = historyCallBack;
    }

    public void setmHistoryList(List<String> mHistoryList) {
        this.mHistoryList = mHistoryList;
        notifyDataSetChanged();
    }

    /**
     * At most nine words are shown. A list of twelve still reports nine rows, so words after the
     * ninth never get a cell.
     */
    @Override
    public int getCount() {
        if (mHistoryList != null) {
            if (mHistoryList.size() > 9) {
                return 9;
            } else {
                return mHistoryList.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public String getItem(int position) {
        return mHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating without a parent drops the item layout's own root layout parameters, so
            // the grid supplies them.
            convertView = mInflater.inflate(R.layout.lsy_search_psc_search_key_item, null);
            holder.tvHotItemWord = (TextView) convertView.findViewById(R.id.history_item_word);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String word = mHistoryList.get(position);
        // Empty or null words show blank text and get no click listener of their own.
        if (TextUtils.isEmpty(word)) {
            holder.tvHotItemWord.setText("");
        } else {
            holder.tvHotItemWord.setText(word);
            // The word is captured on each bind so that a tap searches the word currently shown in
            // this cell.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    historyCallBack.doSearch(word);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvHotItemWord;
    }


}
