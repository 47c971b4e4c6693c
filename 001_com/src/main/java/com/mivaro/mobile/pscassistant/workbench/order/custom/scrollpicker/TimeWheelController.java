/*
 * Binds a TimePickerData to two wheels, one listing dates and one listing times, and tracks what
 * each wheel shows. setData fills each wheel with the display strings of its list, moves it to the
 * preselected position from the data and records the matching entries. Each wheel's scroll
 * listener then updates the recorded entry and index as the user scrolls. The two wheels are
 * independent: changing the date leaves the time list and time selection as they are.
 * TimePickerView2 reads the results through the getters when the user submits.
 */
package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.adapter.WheelArrayAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.bean.TimePickerData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.TimePickerData.TimeData;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.listener.ScrollListener;

import java.util.ArrayList;

public class TimeWheelController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor through setView. setData looks up both wheels inside it by id.
     */
    private View rootView;

    private WheelView dateWheel;
    private WheelView timeWheel;
    private TimeData selectedDate;
    /**
     * Taken from getDateNextList at the same index as the selected date, so that list must be at
     * least as long as the date list.
     */
    private TimeData nextDate;
    private TimeData selectedTime;
    private int dateIndex;
    private int timeIndex;

    public TimeWheelController(View rootView) {
        this.rootView = rootView;
        setView(rootView);
    }

    public void setData(final TimePickerData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 28099, new Class[]{TimePickerData.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList dateList = new ArrayList();
        ArrayList timeList = new ArrayList();

        // Each wheel is set up only when its list passes this check. setCyclic needs both wheels,
        // so both lists must be non-empty before it is called.
        if (GeneralUtils.isNotNullOrZeroSize(data.getDateList())) {
            for (TimeData timeData : data.getDateList()) {
                dateList.add(timeData.getShowTime());
            }
            dateWheel = (WheelView) rootView.findViewById(R.id.date);
            dateWheel.setLabel("");
            dateWheel.setAdapter(new WheelArrayAdapter(dateList, dateList.size()));
            // For example, with three dates and a selected position of 1, the wheel shows item 1,
            // and selectedDate and nextDate take entry 1 of their lists. The position must be a
            // valid index, or get() throws.
            dateWheel.setCurrentItem(data.getDateSelectedPostion());
            selectedDate = data.getDateList().get(data.getDateSelectedPostion());
            nextDate = data.getDateNextList().get(data.getDateSelectedPostion());
            dateWheel.setTextSize(15.0f);
            // The listener captures the data from this call, so scroll indexes are looked up in
            // the same lists that filled the wheel.
            dateWheel.setScrollListener(new ScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrolled(int index) {
                    if (!PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 28103, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        selectedDate = data.getDateList().get(index);
                        nextDate = data.getDateNextList().get(index);
                        dateIndex = index;
                    }
                }
            });
        }
        if (GeneralUtils.isNotNullOrZeroSize(data.getTimeList())) {
            for (TimeData timeData : data.getTimeList()) {
                timeList.add(timeData.getShowTime());
            }
            timeWheel = (WheelView) rootView.findViewById(R.id.time);
            timeWheel.setLabel("");
            // Recorded before the adapter is set. The same index rule as for the date wheel
            // applies.
            selectedTime = data.getTimeList().get(data.getTimeSelectedPostion());

            timeWheel.setAdapter(new WheelArrayAdapter(timeList, timeList.size()));
            timeWheel.setCurrentItem(data.getTimeSelectedPostion());
            timeWheel.setTextSize(15.0F);
            timeWheel.setScrollListener(new ScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onScrolled(int index) {
                    if (!PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 28104, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        selectedTime = data.getTimeList().get(index);
                        timeIndex = index;
                    }
                }
            });
        }

    }

    /**
     * Applies the setting to both wheels at once; see the note in setData on when both wheels
     * exist.
     */
    public void setCyclic(boolean cyclic) {
        if (PatchProxy.proxy(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28100, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dateWheel.setCyclic(cyclic);
        timeWheel.setCyclic(cyclic);
    }

    public void setView(View view) {
        rootView = view;
    }

    public int getDateIndex() {
        return dateIndex;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public TimeData getSelectedTime() {
        return selectedTime;
    }

    public TimeData getSelectedDate() {
        return selectedDate;
    }

    public TimeData getNextDate() {
        return nextDate;
    }
}
