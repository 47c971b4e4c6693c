/*
 * Grid adapter for certificate badges (CertificateVO). Each cell shows the name cut to six
 * characters, the badge image, and an overlay icon chosen by the status code. Unlike the sibling
 * adapters, setData takes the caller's list object itself instead of copying it. After setData,
 * the caller and the adapter share one list, so clearList also empties the caller's list.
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
 * 首页 征章
 *
 */
public class MainGridAdapter extends BaseAdapter {
    /**
     * setData replaces this initial list.
     */
    private List<HomeBean.CollegeHomeVO.CertificateVO> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private Context mContext;

    public MainGridAdapter(Context context, LayoutInflater inflater) {
        dataList.clear();
        mContext = context;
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
    public HomeBean.CollegeHomeVO.CertificateVO getItem(int position) {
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
            convertView = inflater.inflate(R.layout.item_main_medal, parent, false);
            // The tag is set before the holder is filled; this works because the tag holds a
            // reference to the same object.
            convertView.setTag(holder);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.imgType = (ImageView) convertView.findViewById(R.id.img_type);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeBean.CollegeHomeVO.CertificateVO bean = dataList.get(position);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getName())) {
                String name = bean.getName();
                // Names are cut by UTF-16 char count; for example, an 8-character name keeps its
                // first 6.
                if (name.length() > 6) {
                    name = name.substring(0, 6);
                }
                holder.name.setText(name);
            }
            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                imageLoader.loadImage(bean.getImageUrl(), holder.img);
            }
            // The overlay is cleared first, so a recycled cell whose status is empty shows no icon
            // left over from an earlier item.
            holder.imgType.setImageResource(0);
            if (!TextUtils.isEmpty(bean.getStatus())) {
                String type = bean.getStatus();
                //1:未达成(可以购买)、2:已获得、3:未达成(不可以购买)
                if ("1".equals(type)) {
                    holder.imgType.setImageResource(R.mipmap.lose);
                } else if ("3".equals(type)) {
                    holder.imgType.setImageResource(R.mipmap.lock);
                } else {
                    // Only "2" leaves the overlay empty; any unknown status such as "5" falls
                    // through to the lock icon, like "3".
                    if ("2".equals(type)) {
                        holder.imgType.setImageResource(0);
                    } else {
                        holder.imgType.setImageResource(R.mipmap.lock);
                    }
                }
            }
        }
        return convertView;
    }

    public void setData(List<HomeBean.CollegeHomeVO.CertificateVO> list) {
        // The caller's list becomes the backing list, and no copy is made.
        dataList = list;
        notifyDataSetChanged();
    }

    public void clearList() {
        // This does not refresh the grid.
        dataList.clear();
    }

    class ViewHolder {
        ImageView img;
        TextView name;
        ImageView imgType;
    }
}
