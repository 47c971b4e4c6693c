package com.mivaro.mobile.study.base.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.base.main.bean.RecommendCourseVO;
import com.mivaro.mobile.study.common.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 精品好课
 */
public class CourseGridAdapter extends BaseAdapter {
    private List<RecommendCourseVO> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private Context mContext;

    public CourseGridAdapter(Context context, LayoutInflater inflater) {
        mContext = context;
        imageLoader = new ImageLoader(context);
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public RecommendCourseVO getItem(int position) {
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
            convertView = inflater.inflate(R.layout.item_course, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecommendCourseVO bean = dataList.get(position);
        if (bean != null) {
            holder.name.setText(bean.getName());
            holder.num.setText(mContext.getString(R.string.lesson_num, bean.getLearnedPerson()));
            imageLoader.loadImage(bean.getImageUrl(), holder.icon, R.mipmap.default_backgroud);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
        TextView num;
    }
}
