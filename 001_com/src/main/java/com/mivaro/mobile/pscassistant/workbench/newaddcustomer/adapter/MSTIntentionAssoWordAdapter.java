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

import java.util.ArrayList;
import java.util.List;

/**
 * 意向商品搜索的联想词列表：点一个词即按它搜索（KeywordClickListener，type 2 表示来自联想词）
 */
public class MSTIntentionAssoWordAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;
    private final List<String> words = new ArrayList<>();
    private final MSTIntentionSearchActivity.KeywordClickListener clickListener;

    public MSTIntentionAssoWordAdapter(Context context, List<String> words, MSTIntentionSearchActivity.KeywordClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        setData(words);
    }

    public void setData(List<String> list) {
        words.clear();
        if (list != null) {
            words.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public String getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_intention_keyword, parent, false);
        }
        final String word = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_keyword)).setText(word);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onKeywordSelected("asso", word, 2);
                }
            }
        });
        return convertView;
    }
}
