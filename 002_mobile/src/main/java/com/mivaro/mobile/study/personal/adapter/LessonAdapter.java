/*
 * Shows majors as a list of check boxes whose checked state is read from, and written back to,
 * each item's selected flag. setData replaces the contents of the adapter's own list and refreshes
 * it. getDataBeanList exposes that same list so callers can read the selections. Each toggle
 * updates its item, tells the hosting PersonalDataActivity to enable saving, and redraws the list.
 */
package com.mivaro.mobile.study.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.personal.model.MajorResult;
import com.mivaro.mobile.study.personal.ui.PersonalDataActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业适配器
 */
public class LessonAdapter extends BaseAdapter {

    private List<MajorResult.DataBean.ProfessionalListBean> dataBeanList = new ArrayList<>();

    public List<MajorResult.DataBean.ProfessionalListBean> getDataBeanList() {
        return dataBeanList;
    }

    private LayoutInflater mInflater;
    private Context mContext;

    public LessonAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    public void setData(List<MajorResult.DataBean.ProfessionalListBean> dataBeanList) {
        // Refilling the existing list rather than swapping the reference keeps the object returned
        // by getDataBeanList current across reloads.
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 0;
        }
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return null;
        }
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row brings its holder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_lesson, null);
            holder.cbLessonName = (CheckBox) convertView.findViewById(R.id.cb_lesson_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MajorResult.DataBean.ProfessionalListBean dataBean = (MajorResult.DataBean.ProfessionalListBean) getItem(position);
        if (dataBean != null) {
            holder.cbLessonName.setText(dataBean.getProfessionalName());
            // Clearing the listener before setChecked stops a recycled row's old listener from
            // firing on the state restore and flipping the previous item's flag.
            holder.cbLessonName.setOnCheckedChangeListener(null);
            holder.cbLessonName.setChecked(dataBean.isSelected());
            holder.cbLessonName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        dataBean.setSelected(true);
                    } else {
                        dataBean.setSelected(false);
                    }
                    ((PersonalDataActivity) mContext).enableSave();
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        CheckBox cbLessonName;
    }
}
