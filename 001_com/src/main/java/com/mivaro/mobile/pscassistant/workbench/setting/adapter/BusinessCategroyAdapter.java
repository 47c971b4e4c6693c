/*
 * Binds a list of store category entries to rows, each showing three category level names. The
 * list arrives through setData, and getCount, getItem and getView all read that same field. A host
 * view therefore shows whatever list was last set, once it is told the data changed. Rows are
 * recycled through a holder stored as the view tag, so findViewById runs only when a new row is
 * inflated.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.adapter;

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
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户信息-所属经营品类列表信息
 */

public class BusinessCategroyAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Starts empty so the adapter reports zero rows before setData is called.
     */
    private List<AccountInfo.DataBean.StoreCategoryCodeListBean> list = new ArrayList<>();

    public BusinessCategroyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the reference without calling notifyDataSetChanged, so the caller must notify the
     * host before the new rows appear; passing null makes getCount return 0.
     */
    public void setData(List<AccountInfo.DataBean.StoreCategoryCodeListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29652, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list yields zero rows instead of an exception.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29653, new Class[]{Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // Reads the list directly, so a position outside 0..getCount()-1 throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 29654, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        BusinessCategoryViewHolder viewHolder;
        // A null convertView means no recycled row is available: a row is inflated, its three
        // TextViews are looked up once and the holder is stored as the tag. Otherwise the holder
        // is taken back from the tag.
        if (convertView == null) {
            viewHolder = new BusinessCategoryViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.account_business_categroy_item, null);
            viewHolder.levelOneText = (TextView) convertView.findViewById(R.id.tv_level_one);
            viewHolder.levelTwoText = (TextView) convertView.findViewById(R.id.tv_level_two);
            viewHolder.levelThreeText = (TextView) convertView.findViewById(R.id.tv_level_three);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BusinessCategoryViewHolder) convertView.getTag();
        }
        // All three texts are set on every bind, so a recycled row never keeps names from its
        // previous position.
        viewHolder.levelOneText.setText(list.get(position).getLevelOneCategoryName());
        viewHolder.levelTwoText.setText(list.get(position).getLevelTwoCategoryName());
        viewHolder.levelThreeText.setText(list.get(position).getLevelThreeCategoryName());
        return convertView;
    }

    /**
     * Caches the three level TextViews of one row so rebinding skips view lookups.
     */
    class BusinessCategoryViewHolder {
        TextView levelOneText;
        TextView levelTwoText;
        TextView levelThreeText;
    }
}
