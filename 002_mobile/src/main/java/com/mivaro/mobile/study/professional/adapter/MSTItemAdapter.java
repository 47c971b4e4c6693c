/*
 * Binds a flat list of study items, each a courseware or an exam, to rows joined by dashed
 * connector lines. getView reuses rows through a ViewHolder kept in the view tag and hands each
 * bean to setItemData. setItemData draws the connectors from the bean's first and last flags, and
 * sets the type label and icons from the item's type and statuses. The lock flag is read at bind
 * time to suppress the exam result icon. updateShowList swaps the whole backing list and redraws
 * it.
 */
package com.mivaro.mobile.study.professional.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.common.custom.view.VerticalDashedLine;
import com.mivaro.mobile.study.professional.bean.MSTProfessionalItemBean;

import java.util.List;

public class MSTItemAdapter extends BaseAdapter {
    private List<MSTProfessionalItemBean> mShowList;
    private Context context;
    /**
     * When true, setItemData hides every row's result icon and skips exam-status handling; it is
     * read at bind time, so rows already drawn change only when the list is drawn again.
     */
    private boolean lock;

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public MSTItemAdapter(Context context, List<MSTProfessionalItemBean> dataList) {
        super();
        this.context = context;
        this.mShowList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so getView is never asked for a row then; getItem likewise
        // returns null instead of throwing.
        return mShowList == null ? 0 : mShowList.size();
    }

    @Override
    public Object getItem(int i) {
        return mShowList == null ? null : mShowList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they shift whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The child views are inflated and looked up only when no reused row is offered; a reused
        // row brings its holder back through the tag, so every visibility below must be set
        // explicitly on each bind.
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_study, viewGroup, false);
            viewHolder.dowmLine = (VerticalDashedLine) convertView.findViewById(R.id.down_line);
            viewHolder.upLine = (VerticalDashedLine) convertView.findViewById(R.id.up_line);
            viewHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.progress = (ImageView) convertView.findViewById(R.id.iv_progress);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.state = (ImageView) convertView.findViewById(R.id.iv_state);
            viewHolder.line = (ImageView) convertView.findViewById(R.id.iv_line);
            viewHolder.bottomLine = (ImageView) convertView.findViewById(R.id.bottom_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MSTProfessionalItemBean bean = mShowList.get(i);
        setItemData(viewHolder, bean);

        // This runs after setItemData and overrides it: a bean flagged last gets the line shown
        // there, but the final row of the whole list hides it again. With 5 rows, position 4 hides
        // the line even though its bean is flagged last.
        if (i == mShowList.size() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A null bean leaves a reused row showing whatever it displayed before.
     */
    private void setItemData(ViewHolder viewHolder, MSTProfessionalItemBean bean) {
        if (bean != null) {
            // The first item hides the upper dashed line, and INVISIBLE keeps its space; the last
            // item hides the lower dashed line and the bottom line and shows the separate line
            // instead.
            if (bean.isFirst()) {
                viewHolder.upLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.upLine.setVisibility(View.VISIBLE);
            }
            if (bean.isLast()) {
                viewHolder.bottomLine.setVisibility(View.GONE);
                viewHolder.dowmLine.setVisibility(View.INVISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
                viewHolder.dowmLine.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.GONE);
            }
            viewHolder.name.setText(bean.getItemName());
            // Item type "1" is labelled courseware ("课件") with its result icon hidden; every other
            // type is drawn as an exam ("考试") with the result icon shown.
            if ("1".equals(bean.getItemType())) {
                viewHolder.state.setVisibility(View.GONE);
                // Course status "2" uses the finished progress icon and an outlined blue label;
                // any other status uses the start icon and a filled blue label with white text.
                if ("2".equals(bean.getCourseStatus())) {
                    viewHolder.progress.setImageResource(R.mipmap.study_end);
                    viewHolder.type.setText("课件");
                    viewHolder.type.setTextColor(context.getResources().getColor(R.color.pub_color_3D9EFF));
                    viewHolder.type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_blue_round_corner));
                } else {
                    viewHolder.progress.setImageResource(R.mipmap.study_start);
                    viewHolder.type.setText("课件");
                    viewHolder.type.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_blue_full_corner_4px));
                }
            } else {
                viewHolder.state.setVisibility(View.VISIBLE);
                viewHolder.progress.setImageResource(R.mipmap.study_exam);
                viewHolder.type.setText("考试");
                viewHolder.type.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_btn_red_full_corner_8px));
            }
            // Returning here means locked rows never get a pass or fail image, whatever their exam
            // status.
            if (isLock()) {
                viewHolder.state.setVisibility(View.GONE);
                return;
            }
            // Exam status "0" hides the icon, and "2" and "3" pick the passed and not-passed
            // images without changing its visibility; any other value leaves the icon as it
            // already is.
            if ("0".equals(bean.getExamStatus())) {
                viewHolder.state.setVisibility(View.GONE);
            } else if ("2".equals(bean.getExamStatus())) {
                viewHolder.state.setImageResource(R.mipmap.study_passed);
            } else if ("3".equals(bean.getExamStatus())) {
                viewHolder.state.setImageResource(R.mipmap.study_no_pass);
            }
        }
    }

    private class ViewHolder {
        ImageView bottomLine;
        VerticalDashedLine upLine;
        VerticalDashedLine dowmLine;
        TextView type;
        ImageView progress;
        TextView name;
        ImageView state;
        ImageView line;
    }

    /**
     * Replaces the backing list reference and redraws; passing null makes the list empty.
     */
    public void updateShowList(List<MSTProfessionalItemBean> showList) {
        mShowList = showList;
        notifyDataSetChanged();
    }
}
