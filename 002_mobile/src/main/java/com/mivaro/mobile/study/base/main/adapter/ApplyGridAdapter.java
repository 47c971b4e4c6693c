/*
 * Home-page grid adapter for ProfessionalVO entries. Each cell shows a bold name, an applicant
 * count label and an image fetched through ImageLoader. setData copies the given items into the
 * adapter's own list and refreshes the grid; clearList only empties that list. Cells are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.mivaro.mobile.study.base.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.base.main.bean.HomeBean;
import com.mivaro.mobile.study.common.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 报名
 *
 */
public class ApplyGridAdapter extends BaseAdapter {
    /**
     * The adapter owns this list; setData copies elements into it, so later changes to the
     * caller's list are not seen here.
     */
    private List<HomeBean.CollegeHomeVO.ProfessionalVO> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private Context mContext;

    public ApplyGridAdapter(Context context, LayoutInflater inflater) {
        dataList.clear();
        mContext = context;
        imageLoader = new ImageLoader(context);
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        // An empty list reports 0 cells; otherwise the count is the list size.
        if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public HomeBean.CollegeHomeVO.ProfessionalVO getItem(int position) {
        // Returns null when the list is empty; otherwise a position outside the list throws
        // IndexOutOfBoundsException.
        if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and their children looked up only on first use; a recycled view gets
        // its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_apply, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img_type);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            // Fake bold draws the name bold without needing a bold font resource.
            holder.name.getPaint().setFakeBoldText(true);
            holder.num = (TextView) convertView.findViewById(R.id.num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeBean.CollegeHomeVO.ProfessionalVO bean = dataList.get(position);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getProfessionalName())) {
                holder.name.setText(bean.getProfessionalName());
            }
            if (!TextUtils.isEmpty(bean.getApplyPerson())) {
                // For example, an applyPerson of "25" shows as "25人报名".
                holder.num.setText(bean.getApplyPerson() + "人报名");
            }
            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                imageLoader.loadImage(bean.getImageUrl(), holder.img);
            }
        }
        return convertView;
    }

    public void setData(List<HomeBean.CollegeHomeVO.ProfessionalVO> list) {
        dataList.clear();
        // list must be non-null, because addAll throws NullPointerException on null.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * This does not call notifyDataSetChanged, so the grid redraws only on its next refresh.
     */
    public void clearList() {
        dataList.clear();
    }

    class ViewHolder {
        ImageView img;
        TextView name;
        TextView num;
    }

}
