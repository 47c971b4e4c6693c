/*
 * A dialog pinned to the bottom of the screen, with year, month and day wheels for choosing a
 * birthday between 1950 and today. Changing the year rebuilds the month wheel and then the day
 * wheel, and changing the month rebuilds the day wheel. Each rebuild clamps the selected value to
 * the new range, so February never offers day 30 and no date after today can be picked. Every
 * change rewrites the title as year-month-day. Confirm passes the selected values to the listener
 * and closes the dialog.
 */
package com.mivaro.mobile.study.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.personal.adapter.NumericWheelAdapter;

import java.util.Calendar;

public class SetBirthdayDialog extends Dialog {

    /**
     * The year wheel's index 0 is minYear, so a year is minYear plus its index: index 40 is 1990.
     */
    private static final int minYear = 1950;
    private static final int minDay = 1;
    private static final int minMonth = 1;
    private int selectedYear = 2016;
    private int selectedMonth = minMonth;
    private int selectedDay = minDay;

    private OnBirthDayFixedListener mOnBirthDayFixedListener;
    private Button mButtonConfirm;
    private Button mButtonCancel;
    private TextView mDialogTitle;

    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;

    private Calendar calendar;

    /**
     * A zero or negative argument keeps the default of 2016, 1 or 1. Month and day are clamped
     * later, when their wheels are built.
     */
    public SetBirthdayDialog(Context context, int year, int month, int day) {
        super(context, R.style.customdialog);
        if (year > 0) {
            selectedYear = year;
        }
        if (month > 0) {
            selectedMonth = month;
        }
        if (day > 0) {
            selectedDay = day;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday_setting);
        mDialogTitle = (TextView) findViewById(R.id.tv_alert_title);
        // 获取系统当前时间
        calendar = Calendar.getInstance();

        wheelYear = (WheelView) findViewById(R.id.wheel_year);
        wheelMonth = (WheelView) findViewById(R.id.wheel_month);
        wheelDay = (WheelView) findViewById(R.id.wheel_day);
        wheelYear.addChangingListener(changedListener);// 添加监听
        wheelMonth.addChangingListener(changedListener);
        wheelDay.addChangingListener(changedListener);

        // These must run in this order. The month range depends on the year, and initMonthWheel
        // may clamp selectedMonth before initDayWheel reads it.
        initYearWheel();
        initMonthWheel(selectedYear);
        initDayWheel(selectedYear, selectedMonth);

        mButtonConfirm = (Button) findViewById(R.id.btn_confirm);
        mButtonCancel = (Button) findViewById(R.id.btn_cancel);

        mButtonConfirm.setOnClickListener(clickListener);
        mButtonCancel.setOnClickListener(clickListener);
        // Anchors the dialog to the bottom edge at full screen width, and removes the decor
        // padding so it reaches both sides.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int gravity = Gravity.BOTTOM;
        lp.gravity = gravity;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Confirm reports the values even if the wheels were never moved, and closes the
            // dialog whether or not a listener is set.
            if (v.getId() == R.id.btn_confirm) {
                if (mOnBirthDayFixedListener != null) {
                    mOnBirthDayFixedListener.onBirthDayFixed(selectedYear, selectedMonth, selectedDay);
                }
                dismiss();
            } else if (v.getId() == R.id.btn_cancel) {
                dismiss();
            }
        }

    };

    /**
     * Writes the numbers without padding, for example 2016-3-7. It runs only from wheel changes,
     * so the title keeps its layout text until the first change.
     */
    private void updateView() {
        StringBuffer sb = new StringBuffer();
        sb.append(selectedYear);
        sb.append("-");
        sb.append(selectedMonth);
        sb.append("-");
        sb.append(selectedDay);
        mDialogTitle.setText(sb.toString());
    }

    private void initYearWheel() {
        // The year wheel runs from 1950 up to the current year from the calendar read in onCreate.
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(minYear, calendar.get(Calendar.YEAR), 0);
        wheelYear.setAdapter(yearAdapter);// 设置"年"的显示数据
        wheelYear.setCurrentItem(selectedYear - minYear);// 初始化时显示的数据
    }

    private void initMonthWheel(int year) {
        int maxMonth = 12;
        // Calendar.MONTH counts from 0, so in August (7) the current year offers months 1 to 8
        // only.
        if (year == calendar.get(Calendar.YEAR)) {
            maxMonth = calendar.get(Calendar.MONTH) + 1;
        }
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, maxMonth, 1);
        wheelMonth.setAdapter(monthAdapter);// 设置"月"的显示数据
        // If December was selected and the user moves to the current year in March, the selection
        // drops to 3.
        if (selectedMonth > maxMonth) {
            selectedMonth = maxMonth;
        }
        wheelMonth.setCurrentItem(selectedMonth - 1);
    }

    private void initDayWheel(int year, int month) {
        int maxDay = 31;
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            maxDay = 30;
        } else if (month == 2) {
            // This is the Gregorian leap-year rule: 2000 and 2016 give 29 days, while 1900 gives
            // 28.
            if(year % 400 == 0 || (year % 100 != 0 && year % 4 == 0)) {
                maxDay = 29;
            } else {
                maxDay = 28;
            }
        }
        // For the current month, the last day offered is today. On the 10th, the day wheel stops
        // at 10.
        if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) + 1) {
            maxDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, maxDay, 2);
        wheelDay.setAdapter(dayAdapter);// 设置"日"的显示数据
        // For example, a selected 31 becomes 30 when the month changes to April.
        if (selectedDay > maxDay) {
            selectedDay = maxDay;
        }
        wheelDay.setCurrentItem(selectedDay - 1);
    }

    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Each wheel reports an index, which is turned back into a value by adding that
            // wheel's minimum. On a year change, the month is rebuilt before the day so that the
            // day range uses the clamped month.
            switch (wheel.getId()) {
            case R.id.wheel_year:
                selectedYear = minYear + newValue;
                initMonthWheel(selectedYear);
                initDayWheel(selectedYear, selectedMonth);
                updateView();
                break;
            case R.id.wheel_month:
                selectedMonth = minMonth + newValue;
                initDayWheel(selectedYear, selectedMonth);
                updateView();
                break;
            case R.id.wheel_day:
                selectedDay = minDay + newValue;
                updateView();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Only one listener is kept, so a new one replaces the last, and null turns the callback off.
     */
    public void setOnBirthDayFixedListener(OnBirthDayFixedListener listener) {
        mOnBirthDayFixedListener = listener;
    }

    public interface OnBirthDayFixedListener {
        /**
         * 确定修改日期时回调方法
         */
        public void onBirthDayFixed(int selectedYear, int selectedMonth, int selectedDay);
    }

}
