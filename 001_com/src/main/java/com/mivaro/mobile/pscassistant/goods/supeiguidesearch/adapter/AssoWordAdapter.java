package com.mivaro.mobile.pscassistant.goods.supeiguidesearch.adapter;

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
import com.mivaro.mobile.pscassistant.goods.supeiguidesearch.ui.SuperGuideScanSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 货架搜索页的联想词列表
 */
public class AssoWordAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private final List<String> words = new ArrayList<>();
    private SuperGuideScanSearchActivity.WordClickListener listener;

    public AssoWordAdapter(Context context, List<String> words, SuperGuideScanSearchActivity.WordClickListener listener) {
        this.context = context;
        this.listener = listener;
        if (words != null) {
            this.words.addAll(words);
        }
    }

    public void setData(List<String> words) {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 55045, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.words.clear();
        if (words != null) {
            this.words.addAll(words);
        }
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 55046, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_asso_word, parent, false);
        }
        TextView wordView = (TextView) convertView.findViewById(R.id.tv_asso_word);
        final String word = words.get(position);
        wordView.setText(word);
        wordView.setOnClickListener(new View.OnClickListener() {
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
