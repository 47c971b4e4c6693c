/*
 * Inner adapter that lists the courses and exams of one detail module in display order. Each row
 * is styled by examOrCourseFlag: "1" is a course (课件) and "2" is an exam (考试), with
 * status-dependent colours, icons and badges. Taps are forwarded to the host through ExzaCallBack:
 * getLessonLink for courses and checkExam for exams.
 */
package com.mivaro.mobile.study.learningtask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.learningtask.bean.TaskDetailBean;

/**
 * 学习任务detail Adapter
 */
public class LearningDetailModuleAdapter extends BaseAdapter {
    private Context mContext;

    private TaskDetailBean.DataBean.DetailLearningExamVOBean module;

    private ExzaCallBack callBackValue;
    public LearningDetailModuleAdapter(Context context,TaskDetailBean.DataBean.DetailLearningExamVOBean module) {
        this.mContext = context;
        // The context must be an Activity that implements ExzaCallBack; otherwise this cast throws
        // ClassCastException when the adapter is constructed.
        this.callBackValue = (ExzaCallBack) context;
        this.module = module;
    }



    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_learning_detail_module, null);
            mHolder = new ViewHolder();
            mHolder.line1 = (ImageView) view.findViewById(R.id.line1);
            mHolder.detailIcon = (ImageView) view.findViewById(R.id.detail_icon);
            mHolder.line2 = (ImageView) view.findViewById(R.id.line2);
            mHolder.studyTypeName = (TextView) view.findViewById(R.id.study_typename);
            mHolder.studyName = (TextView) view.findViewById(R.id.study_name);
            mHolder.studyStaus = (ImageView) view.findViewById(R.id.study_staus);

            // 设置组件 的tag
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // The bean is final so the click listener set below can capture the item bound at this
        // position.
        final TaskDetailBean.DataBean.DetailLearningExamVOBean.DetailLearningCourseVOBean moduleBean = module.detailLearningExamandCourseVO.get(position);

        // Course rows show both connector lines and the course name, and hide the exam status
        // badge.
        if ("1".equals(moduleBean.examOrCourseFlag)) {
            mHolder.line1.setVisibility(View.VISIBLE);
            mHolder.line2.setVisibility(View.VISIBLE);
            mHolder.studyTypeName.setText("课件");
            mHolder.studyName.setText(moduleBean.examOrCourseName);
            mHolder.studyStaus.setVisibility(View.GONE);

            // courseStatus "2" picks the progress1 icon, blue text on an outlined blue tag and a
            // grey name. Any other value picks the progress2 icon, white text on a filled blue tag
            // and a darker name.
            if ("2".equals(moduleBean.courseStatus)){
                mHolder.detailIcon.setImageResource(R.mipmap.study_progress1);
                mHolder.studyTypeName.setTextColor(mContext.getResources().getColor(R.color.pub_color_3D9EFF));
                mHolder.studyTypeName.setBackgroundResource(R.drawable.bg_btn_blue_stoke_round_corner_4px);

                mHolder.studyName.setTextColor(mContext.getResources().getColor(R.color.pub_color_666666));

            }else {
                mHolder.detailIcon.setImageResource(R.mipmap.study_progress2);
                mHolder.studyTypeName.setTextColor(mContext.getResources().getColor(R.color.white));
                mHolder.studyTypeName.setBackgroundResource(R.drawable.bg_btn_blue_round_corner_4px);

                mHolder.studyName.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));
            }

        }else if ("2".equals(moduleBean.examOrCourseFlag)){
            // Exam rows hide the lower connector line, use the progress3 icon and a red filled
            // tag, and always use the darker name colour.
            mHolder.line2.setVisibility(View.INVISIBLE);
            mHolder.detailIcon.setImageResource(R.mipmap.study_progress3);
            mHolder.studyTypeName.setText("考试");
            mHolder.studyTypeName.setTextColor(mContext.getResources().getColor(R.color.white));
            mHolder.studyTypeName.setBackgroundResource(R.drawable.bg_btn_red_round_corner_4px);

            mHolder.studyName.setText(moduleBean.examOrCourseName);
            mHolder.studyName.setTextColor(mContext.getResources().getColor(R.color.pub_color_333333));

            // examStatus "2" shows the staus2 badge and "3" shows the staus1 badge; any other
            // value hides the badge.
            if ("2".equals(moduleBean.examStatus)){
                mHolder.studyStaus.setVisibility(View.VISIBLE);
                mHolder.studyStaus.setImageResource(R.mipmap.study_staus2);
            }else if ("3".equals(moduleBean.examStatus)){
                mHolder.studyStaus.setVisibility(View.VISIBLE);
                mHolder.studyStaus.setImageResource(R.mipmap.study_staus1);
            }else {
                mHolder.studyStaus.setVisibility(View.GONE);
            }


        }

        // The first row hides its upper connector line, which overrides the visibility the course
        // branch set above.
        if (position == 0){
            mHolder.line1.setVisibility(View.INVISIBLE);
        }


        // The listener is replaced on every bind, so a recycled row fires for the item it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Courses pass their code and courseType; exams pass only their code; rows with
                // any other flag do nothing on tap.
                if ("1".equals(moduleBean.examOrCourseFlag)){
               callBackValue.getLessonLink(moduleBean.examOrCourseCode,moduleBean.courseType);
                }else if("2".equals(moduleBean.examOrCourseFlag)) {
                    //去做试题
                    callBackValue.checkExam(moduleBean.examOrCourseCode);
                }

            }
        });

        return view;
    }

    //ViewHolder 负责存放组件 每个item的根部局都会与这个tag绑定
    class ViewHolder {

       ImageView line1;
        ImageView line2;
        ImageView detailIcon;
        TextView studyTypeName;//考试还是课件
        TextView studyName;//课件或试卷名称
        ImageView studyStaus;
    }

    @Override
    public int getCount() {
        // The row count comes from the module's combined course-and-exam list, which must be
        // non-null.
        return module.detailLearningExamandCourseVO.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
