/*
 * Binds a list of course entries to list rows, showing a cover image, name, counts, a video badge
 * and a read-state color for each row. The adapter owns its own list: setDataList replaces it and
 * addDataList appends to it, and each then calls notifyDataSetChanged so the list view redraws.
 * getView recycles rows through a holder kept in the view tag, and on every call it rebinds each
 * field and both listeners. Taps and long presses go to the listeners given at construction and
 * through setOnLongClickListener, along with the course and its position.
 */
package com.mivaro.mobile.study.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.utils.FunctionUtil;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.list.bean.CourseListModel.DataBean.CourseVO;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends BaseAdapter {
    /**
     * Never null, because it is created here and only cleared or appended to; callers' lists are
     * copied into it rather than shared.
     */
    private List<CourseVO> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Created once per adapter from the constructor context and reused for every row's cover.
     */
    ImageLoader imageLoader;
    private OnItemCourseClickListener onItemCourseClickListener;
    private OnLongClickListener onLongClickListener;

    public CourseAdapter(Context context, OnItemCourseClickListener onItemCourseClickListener) {
        mContext = context;
        this.onItemCourseClickListener = onItemCourseClickListener;
        imageLoader = new ImageLoader(context);

    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null instead of throwing; for example, position 5 on a
        // three-item list returns null.
        if (mDataList != null && mDataList.size() > position) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        MyViewHolder holder;
        // A fresh row is inflated and its child views are looked up once; recycled rows reuse the
        // holder stored in the tag, so findViewById runs only once per row view.
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lsy_item_layout_course_list, viewGroup, false);
            holder.ivCourse = (ImageView) convertView.findViewById(R.id.iv_course);
            holder.ivVideoIcon = (ImageView) convertView.findViewById(R.id.image_video);
            holder.tvCourseName = (TextView) convertView.findViewById(R.id.course_name);
            holder.tvLearnedPerson = (TextView) convertView.findViewById(R.id.tv_learn_person);
            holder.tvPraiseNum = (TextView) convertView.findViewById(R.id.tv_praise_num);
            holder.tvCommentsNum = (TextView) convertView.findViewById(R.id.tv_comments_num);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        if (mDataList != null && mDataList.size() > position) {
            final CourseVO courseVOItem = mDataList.get(position);
            if (GeneralUtils.isNotNull(courseVOItem)) {
                String imgUrl = courseVOItem.getImageUrl();
                // Rows without a cover URL get the placeholder directly. This must also be set
                // here because a recycled row may still show an earlier course's image.
                if (GeneralUtils.isNotNullOrZeroLenght(imgUrl)) {
                    imageLoader.loadImage(imgUrl, holder.ivCourse, R.mipmap.img_item_course_icon);

                } else {
                    holder.ivCourse.setImageResource(R.mipmap.img_item_course_icon);
                }
                holder.tvCourseName.setText(courseVOItem.getCourseName());
                holder.tvLearnedPerson.setText(mContext.getString(R.string.lsy_course_adapter_learn_person,
                        FunctionUtil.changeNumToWan(courseVOItem.getLearnedPerson())));
                holder.tvPraiseNum.setText(FunctionUtil.changeNumToWan(courseVOItem.getPraiseNum()));
                holder.tvCommentsNum.setText(FunctionUtil.changeNumToWan(courseVOItem.getCommentsNum()));
                // Both branches here and in the read-state check below set visibility and colors,
                // because a recycled row keeps whatever the previous course left behind.
                if (courseVOItem.isVideoCourse()) {
                    holder.ivVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.ivVideoIcon.setVisibility(View.GONE);
                }
                if (courseVOItem.isStudyed()) {
                    holder.tvCourseName.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
                    holder.tvLearnedPerson.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
                } else {
                    holder.tvCourseName.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
                    holder.tvLearnedPerson.setTextColor(mContext.getResources().getColor(R.color.pub_color_666666));
                }
                // Listeners are replaced on every bind so that a recycled row reports its current
                // course and position, not the ones it was first built for.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemCourseClickListener != null) {
                            onItemCourseClickListener.onItemCourseClick(courseVOItem, position);
                        }
                    }
                });
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongClickListener != null) {
                            onLongClickListener.onLongCourseClick(courseVOItem, position);
                        }
                        // Returning false leaves the long press unconsumed, so Android may still
                        // deliver the ordinary click to the listener above when the finger lifts.
                        return false;
                    }
                });
            }
        }
        return convertView;
    }

    private class MyViewHolder {
        ImageView ivCourse;//课程封面
        ImageView ivVideoIcon;//视频图标
        TextView tvCourseName;//课程名称
        TextView tvLearnedPerson;//学习人数
        TextView tvCommentsNum;//评论人数
        TextView tvPraiseNum;//点赞人数
    }

    /**
     * Replaces the rows with a copy of the given list. A null list makes addAll throw after the
     * old rows have already been cleared.
     */
    public void setDataList(List<CourseVO> dateList) {
        mDataList.clear();
        mDataList.addAll(dateList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; for example, three existing rows plus two new ones gives
     * five. A null list also throws here.
     */
    public void addDataList(List<CourseVO> dateList) {
        mDataList.addAll(dateList);
        notifyDataSetChanged();
    }

    public void clear() {
        if (mDataList != null) {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    public interface OnItemCourseClickListener {
        void onItemCourseClick(CourseVO course, int position);
    }

    public interface OnLongClickListener {
        void onLongCourseClick(CourseVO course, int position);
    }

    /**
     * Returns the live internal list, not a copy, so edits made through it only appear after
     * notifyDataSetChanged.
     */
    public List<CourseVO> getmDataList() {
        return mDataList;
    }
}
