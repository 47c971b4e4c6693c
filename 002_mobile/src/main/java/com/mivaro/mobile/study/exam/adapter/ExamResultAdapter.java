package com.mivaro.mobile.study.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.exam.bean.ExamlRecord;

import java.util.List;

/**
 * 考试记录：每行一次考试的时间与成绩，通过的成绩为绿色，未通过为红色。
 */
public class ExamResultAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ExamlRecord> mRecords;

    /**
     * 直接使用传入的列表，列表变化后调用 notifyDataSetChanged。
     */
    public ExamResultAdapter(Context context, List<ExamlRecord> records) {
        mContext = context;
        mRecords = records;
    }

    @Override
    public int getCount() {
        return mRecords == null ? 0 : mRecords.size();
    }

    @Override
    public ExamlRecord getItem(int position) {
        return mRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_result, parent, false);
        }
        TextView date = (TextView) convertView.findViewById(R.id.tv_date);
        TextView result = (TextView) convertView.findViewById(R.id.tv_result);
        ExamlRecord record = getItem(position);
        if (record != null) {
            date.setText(record.getExamTime());
            boolean pass = "1".equals(record.getPassStatus());
            result.setText(record.getScore() + "分 " + (pass ? "通过" : "未通过"));
            result.setTextColor(mContext.getResources().getColor(pass ? R.color.pub_color_35A800 : R.color.pub_color_E63846));
        }
        return convertView;
    }
}
