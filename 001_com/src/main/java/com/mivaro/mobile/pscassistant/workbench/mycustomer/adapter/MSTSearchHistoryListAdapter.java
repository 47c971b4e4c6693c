package com.mivaro.mobile.pscassistant.workbench.mycustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;

import java.util.List;

/**
 * 顾客搜索历史：一个词一格，点击回调 OnNameClickListener。列表由调用方持有，改动后调用 notifyDataSetChanged
 */
public class MSTSearchHistoryListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnNameClickListener {
        void onClick(String name);
    }

    private final Context context;
    private final List<String> names;
    private OnNameClickListener listener;

    public MSTSearchHistoryListAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setOnNameClickListener(OnNameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mycustomer_search_history, parent, false);
        }
        final String name = getItem(position);
        TextView tv = convertView.findViewById(R.id.tv_history_name);
        tv.setText(name);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(name);
                }
            }
        });
        return convertView;
    }
}
