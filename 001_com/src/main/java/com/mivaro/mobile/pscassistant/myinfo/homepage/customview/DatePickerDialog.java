package com.mivaro.mobile.pscassistant.myinfo.homepage.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 选日期的弹框：月份为 1 到 12；年月日为 0 时取今天。确定时回调选中的日期，取消时回调 onCancel。
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);

        void onCancel();
    }

    private DateSelectListener listener;

    public DatePickerDialog(Context context, int year, int month, int day) {
        this(context, year, month, day, 0);
    }

    /**
     * @param type 弹框的用途（调用方区分场景用），选日期的方式相同
     */
    public DatePickerDialog(Context context, int year, int month, int day, int type) {
        super(context, null, 0, 0, 0);
        selectDate(year, month, day);
        setOnDateSetListener(new OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                if (listener != null) {
                    listener.onDateSelected(selectedYear, selectedMonth + 1, selectedDay);
                }
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /** 以 "yyyy-MM-dd"（或只有年、年月）的文字设定选中的日期；不能解析的部分取今天 */
    public void setDate(String date) {
        int year = 0;
        int month = 0;
        int day = 0;
        if (date != null) {
            String[] parts = date.trim().split("-");
            try {
                year = parts.length > 0 ? Integer.parseInt(parts[0]) : 0;
                month = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
                day = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            } catch (NumberFormatException e) {
                year = 0;
                month = 0;
                day = 0;
            }
        }
        selectDate(year, month, day);
    }

    /** 月份为 1 到 12；为 0 的部分取今天 */
    private void selectDate(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        getDatePicker().updateDate(year > 0 ? year : today.get(Calendar.YEAR),
                month > 0 ? month - 1 : today.get(Calendar.MONTH),
                day > 0 ? day : today.get(Calendar.DAY_OF_MONTH));
    }
}
