package com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.adapter.WheelArrayAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.lib.WheelView;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择器：按 Type 显示年、年月日或时分滚轮，确定后回调选中的时间并关闭
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final int YEAR_RANGE = 10;

    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS, YEAR
    }

    private final Type type;
    private final List<WheelView> wheels = new ArrayList<>();
    private int startYear;
    private TextView cancelView;
    private TextView submitView;
    private OnTimeSelectListener timeSelectListener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        startYear = Calendar.getInstance().get(Calendar.YEAR) - YEAR_RANGE;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(context.getResources().getColor(R.color.white));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = createButton(context, context.getString(R.string.cancel));
        submitView = createButton(context, context.getString(R.string.confirm));
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        if (type == Type.HOURS_MINS) {
            addWheel(context, wheelRow, numbers(0, 24), "时");
            addWheel(context, wheelRow, numbers(0, 60), "分");
        } else {
            addWheel(context, wheelRow, numbers(startYear, YEAR_RANGE * 2 + 1), "年");
            if (type == Type.YEAR_MONTH_DAY) {
                addWheel(context, wheelRow, numbers(1, 12), "月");
                addWheel(context, wheelRow, numbers(1, 31), "日");
            }
        }
        panel.addView(wheelRow);
        contentContainer.addView(panel);
        setTime(new Date());
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(this);
        return button;
    }

    private void addWheel(Context context, LinearLayout row, List<String> items, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(new WheelArrayAdapter<>(items, items.size()));
        wheel.setLabel(label);
        wheels.add(wheel);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private static List<String> numbers(int from, int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int value = from + i;
            list.add(value < 10 ? "0" + value : String.valueOf(value));
        }
        return list;
    }

    /**
     * 年份滚轮的范围（含首尾两年）
     */
    public void setRange(int startYear, int endYear) {
        if (type == Type.HOURS_MINS || endYear < startYear) {
            return;
        }
        this.startYear = startYear;
        List<String> years = numbers(startYear, endYear - startYear + 1);
        wheels.get(0).setAdapter(new WheelArrayAdapter<>(years, years.size()));
        wheels.get(0).setCurrentItem(0);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setCancelable(boolean cancelable) {
        setOutsideTouchable(cancelable);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        if (type == Type.HOURS_MINS) {
            wheels.get(0).setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
            wheels.get(1).setCurrentItem(calendar.get(Calendar.MINUTE));
        } else {
            wheels.get(0).setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
            if (type == Type.YEAR_MONTH_DAY) {
                wheels.get(1).setCurrentItem(calendar.get(Calendar.MONTH));
                wheels.get(2).setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            }
        }
    }

    public void setDate(Date date) {
        setTime(date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    /**
     * 滚轮当前选中的时间；日超过当月天数时取当月最后一天
     */
    private Date getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (type == Type.HOURS_MINS) {
            calendar.set(Calendar.HOUR_OF_DAY, wheels.get(0).getCurrentItem());
            calendar.set(Calendar.MINUTE, wheels.get(1).getCurrentItem());
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, startYear + wheels.get(0).getCurrentItem());
            if (type == Type.YEAR_MONTH_DAY) {
                calendar.set(Calendar.MONTH, wheels.get(1).getCurrentItem());
                int day = wheels.get(2).getCurrentItem() + 1;
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                calendar.set(Calendar.MONTH, Calendar.JANUARY);
            }
        }
        return calendar.getTime();
    }

    /**
     * 点击确定：回调后关闭
     */
    protected void onSubmit(Date date) {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(date);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == submitView) {
            onSubmit(getSelectedTime());
        } else {
            dismiss();
        }
    }
}
