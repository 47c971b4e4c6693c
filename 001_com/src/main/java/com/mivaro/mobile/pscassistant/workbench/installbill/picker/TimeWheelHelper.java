/*
 * Keeps two linked wheel views in step: the date wheel lists each date from the bound list, and
 * the time wheel lists the times of the entry at the date wheel's position. Both bind methods
 * follow the same steps, once for installation entries and once for arrival entries. The wheels'
 * change listeners keep selectedDate and selectedTime current, and the getters return those
 * fields. setEnabled and setCyclic act on wheels found during the most recent bind.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.picker;

import android.view.View;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.ArrivalInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.adapter.WheelArrayAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.listener.OnWheelChangedListener;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeWheelHelper {

    private View rootView; // 当前控件的根控件

    private WheelView dateWheel;
    private WheelView timeWheel;
    /**
     * Both selections are null until a bind method runs; after that the wheel listeners keep them
     * current.
     */
    private String selectedDate;
    private String selectedTime;

    public TimeWheelHelper(View view) {
        setRootView(view);
    }

    public void setEnabled(boolean enabled) {
        dateWheel.setWheelEnabled(enabled);
        timeWheel.setWheelEnabled(enabled);

    }

    /** Whether both wheels wrap around; call it after a bind call, which creates the wheels. */
    public void setCyclic(boolean cyclic) {
        if (dateWheel != null && timeWheel != null) {
            dateWheel.setCyclic(cyclic);
            timeWheel.setCyclic(cyclic);
        }
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    /**
     * An empty or unmatched date selects position 0; when several entries match, the last one
     * wins. For example, with dates [A, B, C] and date "B", dateIndex is 1 and the times come from
     * list entry 1. Time "10-12" in [8-10, 10-12] then gives timeIndex 1.
     */
    public void bindInstallationData(final List<InstallationInfoVo> list, String date, String time) {
        final ArrayList<String> dates = new ArrayList<String>();
        final ArrayList<String> times = new ArrayList<String>();

        int dateIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            InstallationInfoVo vo = list.get(i);
            if (vo != null) {
                dates.add(vo.getInstallationDate());
                if (GeneralUtils.isNotNullOrZeroLenght(date) && date.equals(vo.getInstallationDate())) {
                    dateIndex = i;
                }
            }
        }
        // A null entry at dateIndex leaves the time wheel with no items.
        if (list.get(dateIndex) != null) {
            times.addAll(list.get(dateIndex).getInstallationTimeList());
        }
        int timeIndex = 0;
        for (int i = 0; i < times.size(); i++) {
            if (GeneralUtils.isNotNullOrZeroLenght(time) && time.equals(times.get(i))) {
                timeIndex = i;
            }
        }
        int dateCount = dates.size();
        int timeCount = times.size();

        // The wheels are looked up again on every bind, so the fields always hold the views from
        // the latest call.
        dateWheel = (WheelView) rootView.findViewById(R.id.date);
        dateWheel.setLabel("");
        dateWheel.setAdapter(new WheelArrayAdapter(dates, dateCount));
        dateWheel.setCurrentItem(dateIndex);
        // Seeding both selections from the start positions means the getters return values even if
        // the user never scrolls.
        selectedDate = dates.get(dateIndex);
        dateWheel.setTextSize(15.0F);

        timeWheel = (WheelView) rootView.findViewById(R.id.time);
        timeWheel.setLabel("");

        selectedTime = times.get(timeIndex);
        timeWheel.setAdapter(new WheelArrayAdapter(times, timeCount));
        timeWheel.setCurrentItem(timeIndex);

        // Changing the date refills times from the list entry at the new position and resets the
        // time wheel to its first item. If the new list is empty, selectedTime keeps its previous
        // value.
        OnWheelChangedListener dateListener = new OnWheelChangedListener() {
            @Override
            public void onWheelChanged(int index) {
                selectedDate = dates.get(index);
                // times is the same list that timeListener reads, so clearing and refilling it in
                // place keeps the time listener in step with the new adapter.
                times.clear();
                if (list.get(index) != null) {
                    times.addAll(list.get(index).getInstallationTimeList());
                }
                if (times.size() > 0) {
                    selectedTime = times.get(0);
                }
                timeWheel.setAdapter(new WheelArrayAdapter(times, times.size()));
                timeWheel.setCurrentItem(0);
            }
        };

        OnWheelChangedListener timeListener = new OnWheelChangedListener() {
            @Override
            public void onWheelChanged(int index) {
                // Reads from the shared times list, which the date listener refills on each date
                // change.
                selectedTime = times.get(index);
            }
        };
        dateWheel.setOnWheelChangedListener(dateListener);
        timeWheel.setOnWheelChangedListener(timeListener);
    }

    /**
     * Same steps as bindInstallationData, but reading the arrival date and arrival time list from
     * each ArrivalInfoVo.
     */
    public void bindArrivalData(final List<ArrivalInfoVo> list, String date, String time) {
        final ArrayList<String> dates = new ArrayList<String>();
        final ArrayList<String> times = new ArrayList<String>();

        int dateIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            ArrivalInfoVo vo = list.get(i);
            if (vo != null) {
                dates.add(vo.getArrivalDate());
                if (GeneralUtils.isNotNullOrZeroLenght(date) && date.equals(vo.getArrivalDate())) {
                    dateIndex = i;
                }
            }
        }
        if (list.get(dateIndex) != null) {
            times.addAll(list.get(dateIndex).getArrivalTimeList());
        }

        int timeIndex = 0;
        for (int i = 0; i < times.size(); i++) {
            if (GeneralUtils.isNotNullOrZeroLenght(time) && time.equals(times.get(i))) {
                timeIndex = i;
            }
        }
        int dateCount = dates.size();
        int timeCount = times.size();

        dateWheel = (WheelView) rootView.findViewById(R.id.date);
        dateWheel.setLabel("");
        dateWheel.setAdapter(new WheelArrayAdapter(dates, dateCount));
        dateWheel.setCurrentItem(dateIndex);
        selectedDate = dates.get(dateIndex);
        dateWheel.setTextSize(15.0F);

        timeWheel = (WheelView) rootView.findViewById(R.id.time);
        timeWheel.setLabel("");

        selectedTime = times.get(timeIndex);
        timeWheel.setAdapter(new WheelArrayAdapter(times, timeCount));
        timeWheel.setCurrentItem(timeIndex);

        OnWheelChangedListener dateListener = new OnWheelChangedListener() {
            @Override
            public void onWheelChanged(int index) {
                // An arrival date change refills the time wheel from the same position and resets
                // it to its first time.
                selectedDate = dates.get(index);
                times.clear();
                if (list.get(index) != null) {
                    times.addAll(list.get(index).getArrivalTimeList());
                }
                if (times.size() > 0) {
                    selectedTime = times.get(0);
                }
                timeWheel.setAdapter(new WheelArrayAdapter(times, times.size()));
                timeWheel.setCurrentItem(0);
            }
        };

        OnWheelChangedListener timeListener = new OnWheelChangedListener() {
            @Override
            public void onWheelChanged(int index) {
                selectedTime = times.get(index);
            }
        };
        dateWheel.setOnWheelChangedListener(dateListener);
        timeWheel.setOnWheelChangedListener(timeListener);
    }
}
