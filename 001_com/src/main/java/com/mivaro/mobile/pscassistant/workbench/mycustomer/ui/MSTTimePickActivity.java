/*
 * Shows a year-month-day picker seeded from a "start" or "end" extra in yyyy-MM-dd form, and sends
 * the chosen date back under the same key. initDates parses the extra, sets up the picker's
 * listeners and shows it, so initPicker must run first. Picking a date sets result code 1 and
 * finishes the screen. Dismissing the picker also finishes it, without setting a result.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bigkoo.pickerview_new.b.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MSTTimePickActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String selectedDate;
    private TimePickerView timePicker;
    private String startDate, endDate;
    /**
     * Stays null when neither extra is given or parsing fails, and the picker then opens on today.
     */
    private Date pickedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27484, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_pick);
        initPicker();
        initDates();
    }

    private void initPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //时间选择器
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    private void initDates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startDate = getIntent().getStringExtra("start");
        endDate = getIntent().getStringExtra("end");
        // "start" wins when both extras are present, both for seeding the picker here and for the
        // result key in onTimeSelect.
        if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                if (!TextUtils.isEmpty(startDate)) {
                    pickedDate = format.parse(startDate);
                } else {
                    pickedDate = format.parse(endDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        timePicker.setCancelable(false);
        timePicker.setCyclic(true);
        if (pickedDate != null) {
            timePicker.setDate(pickedDate);
        } else {
            timePicker.setDate(new Date());
        }
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTimeSelect(Date date) {
                if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 27488, new Class[]{Date.class}, Void.TYPE).isSupported) {
                    return;
                }
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTime(date);
                // Calendar.MONTH counts from 0, so March comes back as 2 and becomes "03" after
                // adding 1 and padding.
                selectedDate =
                        calendar.get(Calendar.YEAR) + "-" + twoDigits((calendar.get(Calendar.MONTH) + 1)) + "-" + twoDigits(calendar.get(Calendar.DAY_OF_MONTH));
                Intent intent = new Intent();
                // When neither extra was given, the intent carries no date, yet the result code is
                // still 1.
                if(!TextUtils.isEmpty(startDate)) {
                    intent.putExtra("start", selectedDate);
                } else if(!TextUtils.isEmpty(endDate)) {
                    intent.putExtra("end", selectedDate);
                }
                setResult(1, intent);
                finish();
            }
        });
        // Dismissing the picker without a selection only finishes the activity; no setResult is
        // called on this path.
        timePicker.setOnDismissListener(new b() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 27489, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        timePicker.show();
    }

    /**
     * Pads single digits to two characters, so 3 gives "03" and 12 gives "12"; negative numbers
     * would also get a leading zero.
     */
    private String twoDigits(int number) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 27487, new Class[]{Integer.TYPE}, String.class);
        return proxy.isSupported ? (String) proxy.result
                : number < 10 ? "0" + number : "" + number;
    }
}
