/*
 * Backs a list view of categories and marks rows whose category also appears in a second, marked
 * list: those rows get a highlight text color and report as disabled. The constructor keeps the
 * marked list by reference and starts with an empty display list, and notify replaces the display
 * list's contents and refreshes the view. getView and isEnabled both match a row to the marked
 * entries by comparing getCategoryCode values, so the highlighted rows are the disabled ones.
 * Every method except the constructor and getItemId first offers its call to the patch proxy.
 */
package com.mivaro.mobile.pscassistant.workbench.setting.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.CmmdtyCategory;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryAdapter extends BaseAdapter {
    /**
     * 热修复补丁入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 品类列表
     */
    private List<CmmdtyCategory> mCategoryList;
    /**
     * 需要标记并禁用的品类
     */
    private ArrayList<CmmdtyCategory> mCategroys;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 列表项文字的默认颜色
     */
    private ColorStateList mDefaultTextColors;

    public SelectCategoryAdapter(Context context, ArrayList<CmmdtyCategory> categoryList) {
        mContext = context;
        // The display list is owned here and starts empty, so getCount returns 0 until notify is
        // called.
        mCategoryList = new ArrayList<>();
        // Kept by reference, so changes the caller makes to this list later affect highlighting
        // and enabling on the next getView or isEnabled call.
        mCategroys = categoryList;
    }

    /**
     * 通知适配器刷新
     */
    public void notify(List<CmmdtyCategory> categoryList) {
        if (PatchProxy.proxy(new Object[]{categoryList}, this, changeQuickRedirect, false, 29718, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the list in place instead of replacing it, so this adapter keeps ownership. A
        // null argument leaves the list empty: notify(null) shows no rows.
        mCategoryList.clear();
        if (categoryList != null) {
            mCategoryList.addAll(categoryList);
        }
        // Makes the list view call getCount and getView again with the new contents.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29719, new Class[0], Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : mCategoryList.size();
    }

    @Override
    public CmmdtyCategory getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29720, new Class[]{Integer.TYPE}, CmmdtyCategory.class);
        return result.isSupported ? (CmmdtyCategory) result.result : mCategoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across notify calls that change
        // the order of items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 29721, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        TextView categoryName;
        // For a new row, the view is inflated and its TextView is cached in the tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.aiu_list_item_select_category, parent, false);
            categoryName = (TextView) convertView.findViewById(R.id.tv_category_name);
            // The first inflated row's colors are saved before any highlight is applied, so every
            // later row can be reset to them.
            if (mDefaultTextColors == null) {
                mDefaultTextColors = categoryName.getTextColors();
            }
            convertView.setTag(categoryName);
        } else {
            categoryName = (TextView) convertView.getTag();
        }
        categoryName.setText(getItem(position).getCategoryName());
        // Resets the color first, because a recycled view may still carry the highlight from a
        // marked row it showed earlier.
        categoryName.setTextColor(mDefaultTextColors);
        // The isEmpty checks only avoid the loop. The loop keeps comparing after a match, which
        // just sets the same color again.
        if (!mCategroys.isEmpty() && !mCategoryList.isEmpty()) {
            for (CmmdtyCategory data : mCategroys) {
                // Uses the same comparison as isEnabled, so a highlighted row matches a row that
                // isEnabled reports as disabled.
                if (data.getCategoryCode() == getItem(position).getCategoryCode()) {
                    categoryName.setTextColor(getColor(mContext, R.color.act_register_success_toast));
                }
            }
        }
        return convertView;
    }

    private int getColor(Context context, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(color)}, this, changeQuickRedirect, false, 29722, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        // On API 23 and later, ContextCompat.getColor is used; on earlier versions,
        // Resources.getColor is called without a theme. In both cases the resource id is turned
        // into a color int.
        return result.isSupported ? ((Integer) result.result).intValue() : Build.VERSION.SDK_INT >= 23 ? ContextCompat.getColor(context, color) : context.getResources().getColor(color);
    }

    @Override
    public boolean isEnabled(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29723, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // With no marked entries or no rows, the default enabled state from BaseAdapter applies.
        if (mCategroys.isEmpty() || mCategoryList.isEmpty()) {
            return super.isEnabled(position);
        }
        for (CmmdtyCategory data : mCategroys) {
            if (data.getCategoryCode() == getItem(position).getCategoryCode()) {
                // A row whose code matches any marked entry is disabled, so the list view does not
                // treat it as clickable.
                return false;
            }
        }
        return super.isEnabled(position);
    }
}
