package com.mivaro.mobile.pscassistant.goods.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 左侧一级分类列表；选中的一项白底橙字，其余灰底
 */
public class MSTCategoryAdapter extends BaseAdapter {
    // Hot-fix patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CategoryInfo.DataBean> categories = new ArrayList<>();
    private int selectedPosition = 0;

    public MSTCategoryAdapter(Context context, LayoutInflater inflater) {
        mContext = context;
        mInflater = inflater;
    }

    public void setData(CategoryInfo categoryInfo) {
        if (PatchProxy.proxy(new Object[]{categoryInfo}, this, changeQuickRedirect, false, 55001, new Class[]{CategoryInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        categories.clear();
        if (categoryInfo != null && categoryInfo.getData() != null) {
            categories.addAll(categoryInfo.getData());
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 55002, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategoryInfo.DataBean getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 55003, new Class[]{Integer.TYPE}, CategoryInfo.DataBean.class);
        if (proxy.isSupported) {
            return (CategoryInfo.DataBean) proxy.result;
        }
        if (position >= 0 && position < categories.size()) {
            return categories.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 55004, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        TextView nameView;
        if (convertView instanceof TextView) {
            nameView = (TextView) convertView;
        } else {
            nameView = new TextView(mContext);
            nameView.setGravity(Gravity.CENTER);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.public_text_size_26px));
            nameView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mContext.getResources().getDimensionPixelSize(R.dimen.public_space_116px)));
        }
        CategoryInfo.DataBean category = getItem(position);
        nameView.setText(category == null ? "" : category.getCategoryName());
        if (position == selectedPosition) {
            nameView.setBackgroundColor(Color.WHITE);
            nameView.setTextColor(mContext.getResources().getColor(R.color.pub_color_ff8a00));
        } else {
            nameView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            nameView.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
        }
        return nameView;
    }
}
