package com.mivaro.mobile.pscassistant.detail.gallery;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * 把剩余毫秒数显示为“天 时 分 秒 毫秒”；时间用完时隐藏所在的区域
 */
public class CountdownHelper {
    private final Activity activity;
    private TextView titleText;
    private TextView dayText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    private TextView millisText;
    private TextView suffixText;
    private View container;

    public CountdownHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 各格的控件；不显示的格传 null
     */
    public void bindViews(TextView titleText, TextView dayText, TextView hourText, TextView minuteText, TextView secondText,
                          TextView millisText, TextView suffixText, View container) {
        this.titleText = titleText;
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.millisText = millisText;
        this.suffixText = suffixText;
        this.container = container;
    }

    /**
     * 显示剩余时间；title 不空时显示在标题格
     */
    public void updateTime(String title, long remainMillis) {
        if (container != null) {
            container.setVisibility(remainMillis > 0 ? View.VISIBLE : View.GONE);
        }
        long millis = Math.max(0, remainMillis);
        long days = millis / 86400000L;
        long hours = millis / 3600000L % 24;
        long minutes = millis / 60000L % 60;
        long seconds = millis / 1000L % 60;
        long tenths = millis / 100L % 10;
        set(titleText, title);
        set(dayText, String.valueOf(days));
        set(hourText, String.format(Locale.US, "%02d", hours));
        set(minuteText, String.format(Locale.US, "%02d", minutes));
        set(secondText, String.format(Locale.US, "%02d", seconds));
        set(millisText, String.valueOf(tenths));
        if (dayText != null) {
            dayText.setVisibility(days > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void set(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }
}
