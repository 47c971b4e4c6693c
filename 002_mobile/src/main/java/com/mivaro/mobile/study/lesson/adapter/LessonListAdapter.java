/*
 * Binds a list of lesson beans to grid cells that show a name, a learned-person count and an icon
 * loaded asynchronously by URL. The activity passes in its own list, and the adapter reads that
 * list on every call, so the activity's changes appear after notifyDataSetChanged. Cells are
 * recycled through a holder stored in the view's tag. Each icon view is tagged with the URL it
 * currently wants, so a late image load for a reused cell is dropped.
 */
package com.mivaro.mobile.study.lesson.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.study.common.utils.ImageLoadedParams;
import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.lesson.bean.LessonBean;
import com.mivaro.mobile.study.lesson.ui.LessonListActivity;

import java.util.List;

/**
 * 课程列表适配器
 */
public class LessonListAdapter extends BaseAdapter {

    private LessonListActivity mContext;
    /**
     * Held by reference rather than copied, so the owning activity can change it and then notify
     * the adapter.
     */
    private List<LessonBean> lessonBeanList;
    private ImageLoader mImageLoader;

    public LessonListAdapter(LessonListActivity mContext, List<LessonBean> lessonBeanList) {
        this.mContext = mContext;
        this.lessonBeanList = lessonBeanList;
        mImageLoader = new ImageLoader(mContext);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, and the grid then shows no cells.
        return lessonBeanList == null ? 0 : lessonBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked: a position past the end gives null instead of throwing.
        if (lessonBeanList != null && lessonBeanList.size() > position) {
            return lessonBeanList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new cell inflates its layout and looks up its child views once. A recycled cell reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_course, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (GeneralUtils.isNotNull(lessonBeanList.get(position))) {
            final LessonBean listBean = lessonBeanList.get(position);
            holder.name.setText(listBean.getName());
            holder.num.setText(mContext.getString(R.string.lesson_num, listBean.getLearnedPerson()));
            if (GeneralUtils.isNotNullOrZeroLenght(listBean.getImageUrl())) {
                // Tagging the icon with the requested URL lets the callback below tell whether
                // this view has since been rebound to another item.
                holder.icon.setTag(listBean.getImageUrl());
                mImageLoader.loadImage(listBean.getImageUrl(), holder.icon, R.mipmap.default_backgroud, new ImageLoader.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap, View view, String loadingUri, ImageLoadedParams cacherParams) {
                        String tag = (String) view.getTag();
                        // A recycled view may now carry a different URL, and applying this bitmap
                        // would show the wrong item's image, so the bitmap is ignored.
                        if (loadingUri.equals(tag)) {
                            if (bitmap != null) {
                                holder.icon.setImageBitmap(bitmap);
                            } else {
                                holder.icon.setImageResource(R.mipmap.default_backgroud);
                            }
                        }

                    }
                });
            } else {
                // Resetting to the placeholder stops a recycled cell from keeping an earlier
                // item's image.
                holder.icon.setImageResource(R.mipmap.default_backgroud);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView name;
        TextView num;
    }

}
