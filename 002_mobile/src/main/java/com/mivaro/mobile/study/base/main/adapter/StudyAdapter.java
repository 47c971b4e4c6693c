/*
 * List adapter that draws a study path of ProfessionItem steps. Each row shows a 课件 or 考试 tag, a
 * progress icon, a name and, for exams, a pass-state icon, with dashed lines joining the rows
 * vertically. getView handles the row's position in the path: the first row hides its upper line,
 * and the last row hides its lower line and dividers. setItemData styles the row's content from
 * the item's type and status codes. setData appends rather than replaces, so a new group's items
 * follow the old ones unless clearList runs first.
 */
package com.mivaro.mobile.study.base.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.base.main.bean.HomeBean;
import com.mivaro.mobile.study.common.custom.view.VerticalDashedLine;
import com.mivaro.mobile.study.common.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 学习
 *
 */
public class StudyAdapter extends BaseAdapter {
    /**
     * Items accumulate here across setData calls until clearList empties the list.
     */
    private List<HomeBean.CollegeHomeVO.ProfessionalVO.ProfessionItemGroup.ProfessionItem> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public StudyAdapter(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
        dataList.clear();
    }

    @Override
    public int getCount() {
        if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public HomeBean.CollegeHomeVO.ProfessionalVO.ProfessionItemGroup.ProfessionItem getItem(int position) {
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
            // attachToRoot is false because the ListView attaches the row itself.
            convertView = inflater.inflate(R.layout.item_study, parent, false);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            // Fake bold draws the tag text bold without needing a bold font.
            holder.type.getPaint().setFakeBoldText(true);
            holder.upLine = (VerticalDashedLine) convertView.findViewById(R.id.up_line);
            holder.progress = (ImageView) convertView.findViewById(R.id.iv_progress);
            holder.downLine = (VerticalDashedLine) convertView.findViewById(R.id.down_line);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.state = (ImageView) convertView.findViewById(R.id.iv_state);
            holder.bottomLine = (ImageView) convertView.findViewById(R.id.bottom_line);
            holder.line = (ImageView) convertView.findViewById(R.id.iv_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the row's views as they were.
        if (dataList.get(position) != null) {
            HomeBean.CollegeHomeVO.ProfessionalVO.ProfessionItemGroup.ProfessionItem bean = dataList.get(position);
            if (position == 0) {
                // INVISIBLE, unlike GONE, keeps the line's space in the layout.
                holder.upLine.setVisibility(View.INVISIBLE);
            } else {
                holder.upLine.setVisibility(View.VISIBLE);
            }
            // setItemData runs before the last-row check because it sets the visibility of
            // bottomLine and line; the last-row branch must override them afterwards, or the last
            // row would show dividers.
            setItemData(holder, bean);
            // For example, with 4 items, position 3 is the last row.
            if (position == dataList.size() - 1) {
                holder.downLine.setVisibility(View.INVISIBLE);
                holder.bottomLine.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            } else {
                // Only the lower line is restored here; bottomLine and line keep what setItemData
                // chose.
                holder.downLine.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public void setData(List<HomeBean.CollegeHomeVO.ProfessionalVO.ProfessionItemGroup.ProfessionItem> list) {
        // Items are appended; for example, setData with 3 items and then with 2 gives a count of
        // 5.
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearList() {
        // This does not refresh the list.
        dataList.clear();
    }

    private void setItemData(ViewHolder holder, HomeBean.CollegeHomeVO.ProfessionalVO.ProfessionItemGroup.ProfessionItem bean) {
        if (bean != null) {
            // An itemType other than "1", null included, is drawn as an exam row.
            holder.name.setText(bean.getItemName());
            // 1: 课件  2: 考试
            if ("1".equals(bean.getItemType())) {
                // Courseware rows hide the state icon, and the exam-status check below only
                // changes its image, not its visibility.
                holder.state.setVisibility(View.GONE);
                // 1: 未学完  2: 学完 3: 未开始
                if ("2".equals(bean.getCourseStatus())) {
                    // Only courseStatus "2" gets the outlined blue tag and the end icon; "1", "3"
                    // or any other value gets the filled blue tag and the start icon.
                    holder.progress.setImageResource(R.mipmap.study_end);
                    holder.type.setText("课件");
                    holder.type.setTextColor(context.getResources().getColor(R.color.pub_color_3D9EFF));
                    holder.type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_blue_round_corner));
                } else {
                    holder.progress.setImageResource(R.mipmap.study_start);
                    holder.type.setText("课件");
                    holder.type.setTextColor(context.getResources().getColor(R.color.white));
                    holder.type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_blue_full_corner_4px));
                }
                // Courseware rows show bottomLine and hide line, while exam rows do the reverse.
                holder.bottomLine.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.state.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.GONE);
                holder.progress.setImageResource(R.mipmap.study_exam);
                holder.type.setText("考试");
                holder.type.setTextColor(context.getResources().getColor(R.color.white));
                holder.type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_red_full_corner_8px));
                holder.line.setVisibility(View.VISIBLE);
            }
            //0：未考试 1：考试中 2：已通过 3：未通过
            if ("0".equals(bean.getExamStatus())) {
                // The exam-status check runs for both row types after the type branch; for
                // example, an exam row with examStatus "1" ends up with its state icon hidden.
                holder.state.setVisibility(View.GONE);
            } else if ("2".equals(bean.getExamStatus())) {
                // This sets the image only; for a courseware row the icon stays GONE.
                holder.state.setImageResource(R.mipmap.study_passed);
            } else if ("3".equals(bean.getExamStatus())) {
                holder.state.setImageResource(R.mipmap.study_no_pass);
            } else {
                // examStatus "1", an unknown value or null hides the state icon.
                holder.state.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The holder caches the child views found in getView, so that rebinding a recycled row needs
     * no lookups.
     */
    class ViewHolder {
        TextView type;
        VerticalDashedLine upLine;
        ImageView progress;
        VerticalDashedLine downLine;
        TextView name;
        ImageView state;
        ImageView bottomLine;
        ImageView line;
    }
}
