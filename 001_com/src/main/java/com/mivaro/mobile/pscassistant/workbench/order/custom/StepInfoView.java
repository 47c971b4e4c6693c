package com.mivaro.mobile.pscassistant.workbench.order.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.bean.StatusInfo;

import java.util.List;

/**
 * 进度时间轴：每个 StatusInfo 一段，先是时间，再是各行说明（CharSequence，可带样式），最新的在上。
 */
public class StepInfoView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public StepInfoView(Context context) {
        this(context, null);
    }

    public StepInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStatusInfoList(List<StatusInfo> statusInfoList) {
        removeAllViews();
        if (statusInfoList == null) {
            return;
        }
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < statusInfoList.size(); i++) {
            StatusInfo info = statusInfoList.get(i);
            if (info == null) {
                continue;
            }
            int color = getResources().getColor(i == 0 ? R.color.pub_color_FF7B2B : R.color.pub_color_999999);
            LinearLayout step = new LinearLayout(getContext());
            step.setOrientation(VERTICAL);
            step.setPadding(padding * 2, padding, padding, padding);
            if (info.getInfo() != null) {
                for (CharSequence line : info.getInfo()) {
                    TextView text = new TextView(getContext());
                    text.setText(line);
                    text.setTextColor(i == 0 ? color : getResources().getColor(R.color.pub_color_333333));
                    step.addView(text);
                }
            }
            TextView date = new TextView(getContext());
            date.setText(info.getDate());
            date.setTextColor(color);
            date.setGravity(Gravity.LEFT);
            step.addView(date);
            addView(step);
        }
    }

    public void setStatusList(List<StatusInfo> statusInfoList) {
        setStatusInfoList(statusInfoList);
    }

    public void setStatusInfos(List<StatusInfo> statusInfoList) {
        setStatusInfoList(statusInfoList);
    }

    public void setStepInfo(List<StatusInfo> statusInfoList) {
        setStatusInfoList(statusInfoList);
    }
}
