/*
 * List adapter for the learning-task list. The list starts empty and is filled by setDatas. Each
 * row loads the task image through the supplied ImageLoader and shows the name and the number of
 * people who finished. For status "2" the row shows a completion badge; otherwise it shows a
 * circular progress value derived from the progress string, plus a "未学习" or "学习中" label.
 */
package com.mivaro.mobile.study.learningtask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.custom.view.CircleProgressView;
import com.mivaro.mobile.study.common.utils.GeneralUtils;
import com.mivaro.mobile.study.learningtask.bean.TasklistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习任务列表界面适配器
 */
public class LearningTaskAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<TasklistBean.DataBean.StudyTaskInfoListBean> dataList;
    private ImageLoader mImageLoader;


    /**
     * The inflater and image loader come from the caller and are reused for every row.
     */
    public LearningTaskAdapter(Context context, LayoutInflater inflater,  ImageLoader imageLoader) {
        this.dataList = new ArrayList<>();
        this.mContext = context;
        this.mInflater = inflater;
        this.mImageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_layout_learning_task, null);
            holder.categoryImg = (ImageView) convertView.findViewById(R.id.category_img);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.persongNum = (TextView) convertView.findViewById(R.id.tv_person_num);
            holder.circleProgressbar = (CircleProgressView) convertView.findViewById(R.id.circleProgressbar);
            holder.states = (TextView) convertView
                    .findViewById(R.id.tv_learning_state);
            holder.completeStudy = (ImageView)convertView.findViewById(R.id.complete_study);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem returns the bean from dataList, so the cast here always matches the list's
        // element type.
        final TasklistBean.DataBean.StudyTaskInfoListBean model = (TasklistBean.DataBean.StudyTaskInfoListBean) getItem(position);

        mImageLoader.loadImage(model.imageUrl, holder.categoryImg);
        holder.content.setText(model.name);
        // finishedPerson is concatenated as-is, so a null field shows the text "null".
        holder.persongNum.setText(model.finishedPerson+"人完成任务");
        // Completed tasks hide the progress circle and state label and show the completion image
        // instead.
        if ("2".equals(model.status)){
            holder.circleProgressbar.setVisibility(View.GONE);
            holder.states.setVisibility(View.GONE);
            holder.completeStudy.setVisibility(View.VISIBLE);
        }else {
            holder.circleProgressbar.setVisibility(View.VISIBLE);
            holder.states.setVisibility(View.VISIBLE);
            holder.completeStudy.setVisibility(View.GONE);
            // The maximum is 100, so progress is treated as a fraction scaled to a percentage and
            // truncated. For example, "0.35" gives 35 and "0.999" gives 99.
            holder.circleProgressbar.setMaxProgress(100);
            int progressNum = 0;
            // An empty or missing progress string leaves progressNum at 0.
            if (GeneralUtils.isNotNullOrZeroLenght(model.progress)){
                try {
                    progressNum = (int) (Double.parseDouble(model.progress)*100);
                } catch (NumberFormatException e) {
                    // An unparsable string also leaves progressNum at 0 and only logs the stack
                    // trace.
                    e.printStackTrace();
                }
            }

            // A zero progress draws the first colour in grey (#999999); any non-zero progress
            // draws both colours in blue.
            if (progressNum!=0){
                holder.circleProgressbar.setProgress(progressNum,"#3D9EFF","#3D9EFF");
            }else {
                holder.circleProgressbar.setProgress(progressNum,"#999999","#3D9EFF");
            }
            //   0:未开始  2:已完成 1:已开始
            if ("0".equals(model.status)){
                holder.states.setText("未学习");
                holder.states.setTextColor(mContext.getResources().getColor(R.color.pub_color_999999));
            }else if ("1".equals(model.status)){
                holder.states.setText("学习中");
                holder.states.setTextColor(mContext.getResources().getColor(R.color.pub_color_3D9EFF));
            }
        }



        return convertView;
    }


    //学习任务列表界面datas
    public void setDatas(List<TasklistBean.DataBean.StudyTaskInfoListBean> datas) {
        // The given list replaces the current one by reference and must be non-null, since
        // getCount reads its size.
        this.dataList = datas;
        this.notifyDataSetChanged();
    }




    class ViewHolder {
        ImageView categoryImg;
        public TextView content;
        public TextView persongNum;
        public CircleProgressView circleProgressbar;
        public TextView states;
        public ImageView completeStudy;
    }

}
