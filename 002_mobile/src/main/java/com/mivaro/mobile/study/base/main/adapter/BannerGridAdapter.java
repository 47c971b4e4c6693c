/*
 * Home-page grid adapter for CMS tiles (TagBeanX). Each cell shows the element name and an image
 * whose URL is the IMAGE_URL constant joined to the bean's picUrl. setData copies new items in and
 * refreshes, while clearList empties the list without a refresh. Cells are recycled through a
 * ViewHolder in the view tag, and every bind writes the element name to the log.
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
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.base.main.bean.CMSBean;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 宫格
 *
 */
public class BannerGridAdapter extends BaseAdapter {
    /**
     * The adapter owns this list, and setData fills it by copying.
     */
    private List<CMSBean.DataBean.HomepagepitBean.TagBeanX> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    public BannerGridAdapter(Context context, LayoutInflater inflater) {
        dataList.clear();
        imageLoader = new ImageLoader(context);
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public CMSBean.DataBean.HomepagepitBean.TagBeanX getItem(int position) {
        // Returns null for an empty list; otherwise an out-of-range position throws.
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
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false because the AdapterView attaches the returned view itself;
            // parent is passed only so layout params resolve.
            convertView = inflater.inflate(R.layout.item_banner, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img_type);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CMSBean.DataBean.HomepagepitBean.TagBeanX bean = dataList.get(position);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getElementName())) {
                holder.name.setText(bean.getElementName());
            }
            if (!TextUtils.isEmpty(bean.getPicUrl())) {
                // The two strings are joined directly with no separator; for example, a picUrl of
                // "x.jpg" is appended right after IMAGE_URL.
                imageLoader.loadImage(SuningUrl.IMAGE_URL + bean.getPicUrl(), holder.img);
            }
            // This logs under tag "pp" on every bind, recycled cells included.
            SuningLog.i("pp", bean.getElementName());
        }
        return convertView;
    }

    public void setData(List<CMSBean.DataBean.HomepagepitBean.TagBeanX> list) {
        dataList.clear();
        // list must be non-null, because addAll throws on null.
        dataList.addAll(list);
        notifyDataSetChanged();
    }


    public void clearList() {
        // This does not refresh the grid.
        dataList.clear();

    }

    class ViewHolder {
        ImageView img;
        TextView name;
    }
}
