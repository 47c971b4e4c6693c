/*
 * Supplies rows for a list of suggested words: each row shows one word rendered as HTML, and a
 * click passes the row's text and position to a WordClickCallback. The adapter keeps its own list,
 * filled by copying in the constructor and replaced wholesale by setData, which then asks the list
 * to redraw. getView reuses recycled rows through a holder stored in the view's tag.
 */
package com.mivaro.mobile.pscassistant.goods.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 联想词列表Adapter
 */
public class MSTAssoWordAdapter extends BaseAdapter {
    /**
     * Hook field for the PatchProxy.proxy calls; when one reports isSupported, that method returns
     * the supplied result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned copy of the words, so later changes to a caller's list do not show here until setData
     * is called.
     */
    private List<String> assoWords = new ArrayList<>();
    private Context context;
    private MSTSearchActivity.WordClickCallback mySkipSearchjList;

    public MSTAssoWordAdapter(Context context, List<String> assoWords, MSTSearchActivity.WordClickCallback mySkipSearchjList){
        this.context = context;
        // addAll copies the elements into this adapter's list; a null list throws
        // NullPointerException here.
        this.assoWords.addAll(assoWords);
        this.mySkipSearchjList = mySkipSearchjList;
    }

    /**
     * 设置数据
     * @param assoWords 联想词
     */
    public void setData(List<String> assoWords) {
        if (PatchProxy.proxy(new Object[]{assoWords}, this, changeQuickRedirect, false, 22219, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clear then add replaces the whole content before the refresh.
        this.assoWords.clear();
        this.assoWords.addAll(assoWords);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22220, new Class[0], Integer.TYPE);
        return result.isSupported ? (Integer) result.result : assoWords != null ? assoWords.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 22221, new Class[]{Integer.TYPE}, Object.class);
        return result.isSupported ? (Object) result.result : assoWords == null ? null : assoWords.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so an id does not follow a word when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 22222, new Class[]{
                Integer.TYPE, View.class, ViewGroup.class
        }, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        final AssoWordHolder holder;
        // A null view means no recycled row: inflate a new one with no parent and store the holder
        // in its tag; otherwise reuse the holder from the tag and skip findViewById.
        if (view == null){
            holder = new AssoWordHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_asso_word,null);
            holder.wordView = (TextView) view.findViewById(R.id.tv_asso_word);
            view.setTag(holder);
        }else{
            holder = (AssoWordHolder) view.getTag();
        }

        if (GeneralUtils.isNotNullOrZeroSize(assoWords)) {
            String word = assoWords.get(position);
            // The word is parsed as HTML, so markup in it is rendered rather than shown as text.
            holder.wordView.setText(Html.fromHtml(word));
            // A new listener replaces the old one on each bind, so a recycled row reports its
            // current position.
            holder.wordView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {

                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22223, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Passes the fixed source label "asso_words", the displayed text (plain text
                    // after HTML parsing, then trimmed) and the row position.
                    mySkipSearchjList.onWordClick("asso_words",holder.wordView.getText().toString().trim(),position);
                }
            });
        }
        return view;
    }

    /**
     * Caches the row's TextView so recycled rows skip the lookup.
     */
    class AssoWordHolder {
        TextView wordView;
    }
}
