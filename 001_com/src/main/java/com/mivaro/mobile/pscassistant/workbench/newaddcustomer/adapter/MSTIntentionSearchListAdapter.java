package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.newaddcustomer.ui.MSTIntentionSearchActivity;

import java.util.List;

/**
 * 意向商品搜索的历史词：一格一个词，点一个词即按它搜索（KeywordClickListener，type 1 表示来自历史）。
 * 列表由页面持有，改动后调用 notifyDataSetChanged。
 */
public class MSTIntentionSearchListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final List<String> keywords;
    private final LayoutInflater inflater;
    private final MSTIntentionSearchActivity.KeywordClickListener clickListener;

    public MSTIntentionSearchListAdapter(Context context, List<String> keywords, LayoutInflater inflater,
                                         MSTIntentionSearchActivity.KeywordClickListener clickListener) {
        this.keywords = keywords;
        this.inflater = inflater != null ? inflater : LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public String getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_intention_history, parent, false);
        }
        final String word = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_history_keyword)).setText(word);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onKeywordSelected("history", word, 1);
                }
            }
        });
        return convertView;
    }
}
