/*
 * Lists second-level categories, with each row showing the category name above a grid of its
 * third-level children. getView inflates a row or reuses one through TwoCategoryHolder, then sets
 * the name. It then attaches a fresh MSTThreeCategoryAdapter to the row's grid, carrying this
 * adapter's first-level name and the row's displayed name. setData swaps in a new list and name
 * and refreshes the list. getCount and getItem fall back to 0 or null when
 * GeneralUtils.isNotNullOrZeroSize rejects the list.
 */
package com.mivaro.mobile.pscassistant.goods.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.MyGridView;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryInfo;

import java.util.ArrayList;
import java.util.List;

public class MSTTwoCategoryAdapter extends BaseAdapter {
    // Hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The constructor replaces this initial empty list with whatever it receives, which may be
     * null. getCount and getItem check it through GeneralUtils.isNotNullOrZeroSize before using
     * it.
     */
    private List<CategoryInfo.DataBean.DownCategoryListBean> categoryInfos = new ArrayList();
    /**
     * First-level name handed to every third-level adapter that getView creates.
     */
    private String oneCategoryName;

    public MSTTwoCategoryAdapter(Context context, LayoutInflater inflater, List<CategoryInfo.DataBean.DownCategoryListBean> categoryInfo, String oneCategoryName) {
        mContext = context;
        mInflater = inflater;
        this.categoryInfos = categoryInfo;
        this.oneCategoryName = oneCategoryName;
    }

    public void setData(List<CategoryInfo.DataBean.DownCategoryListBean> categoryInfo, String oneCategoryName) {
        if (PatchProxy.proxy(new Object[]{categoryInfo, oneCategoryName}, this, changeQuickRedirect, false, 21281, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the caller's list by reference. notifyDataSetChanged then makes the list call
        // getView again for the visible rows.
        this.categoryInfos = categoryInfo;
        this.oneCategoryName = oneCategoryName;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21282, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (GeneralUtils.isNotNullOrZeroSize(categoryInfos)) {
            return categoryInfos.size();
        }
        return 0;
    }

    @Override
    public CategoryInfo.DataBean.DownCategoryListBean getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 21283, new Class[]{Integer.TYPE}, CategoryInfo.DataBean.DownCategoryListBean.class);
        if (proxy.isSupported) {
            return (CategoryInfo.DataBean.DownCategoryListBean) proxy.result;
        }
        if (GeneralUtils.isNotNullOrZeroSize(categoryInfos)) {
            return categoryInfos.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TwoCategoryHolder holder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 21284, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The holder saves repeated findViewById calls on recycled rows. The tag set here is what
        // the else branch reads back.
        if (convertView == null) {
            holder = new TwoCategoryHolder();
            convertView = mInflater.inflate(R.layout.item_two_category, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.second_name);
            holder.gridView = (MyGridView) convertView.findViewById(R.id.three_category_grid);
            convertView.setTag(holder);
        } else {
            holder = (TwoCategoryHolder) convertView.getTag();
        }

        CategoryInfo.DataBean.DownCategoryListBean bean = getItem(position);
        if (bean != null) {
            String twoName = "";
            if (!TextUtils.isEmpty(bean.getCategoryName().trim())) {
                twoName = bean.getCategoryName().trim();
                // Names longer than 20 characters are cut to 19 and shown with "..." appended. A
                // 25-character name shows as its first 19 characters plus the ellipsis, while a
                // 20-character name shows in full.
                if (twoName.length() > 20) {
                    twoName = twoName.substring(0, 19);
                    holder.nameView.setText(twoName + "...");
                } else {
                    holder.nameView.setText(twoName);
                }
            } else {
                holder.nameView.setText("");
            }
            // At this point twoName is the trimmed name, or its 19-character cut when the name was
            // longer than 20, or empty when it was blank. The grid gets a new adapter on every
            // getView call rather than keeping the one from the row's previous use.
            MSTThreeCategoryAdapter threeCategoryAdapter = new MSTThreeCategoryAdapter(mContext, mInflater, oneCategoryName, twoName);
            holder.gridView.setAdapter(threeCategoryAdapter);
            // When there is no child list, setData is skipped and the grid shows only what the new
            // adapter holds from construction.
            if (bean.getDownCategoryList() != null) {
                threeCategoryAdapter.setData(bean.getDownCategoryList());
            }
        }

        return convertView;
    }

    class TwoCategoryHolder {
        TextView nameView;
        MyGridView gridView;
    }

}
