/*
 * Drives two linked wheels, one of dates and one of the time slots for the selected date, and
 * keeps the current selection for the picker that owns it. setInstallData and setArriveData do the
 * same work on different beans. Each collects the dates, finds the default date and time, creates
 * both wheels from the held view and attaches listeners. The two listeners share one times list,
 * which the date listener refills on each date change so that the time wheel and its listener
 * index the current date's slots. The getters return the fields these listeners keep up to date.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.custom;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewArriveInfoBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewInstallInfoBean;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.adapter.WheelArrayAdapter;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.listener.OnWheelChangedListener;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeWheelController {

    public static ChangeQuickRedirect changeQuickRedirect;
    private WheelView dateWheel;
    private WheelView timeWheel;
    /**
     * Root of the picker layout; the wheels are looked up in it by R.id.date and R.id.time.
     */
    private View view;
    /**
     * Null until data is set; after that the listeners keep these fields current, and selectedTime
     * becomes null when a newly chosen date has no slots.
     */
    private String selectedDate;
    private String selectedTime;

    public TimeWheelController(View view) {
        this.view = view;
        setView(view);
    }

    public void setCyclic(boolean cyclic) {
        // dateWheel and timeWheel are assigned only in setInstallData or setArriveData, so one of
        // those must run first.
        if (!PatchProxy.proxy(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24453, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            dateWheel.setCyclic(cyclic);
            timeWheel.setCyclic(cyclic);
        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getSelectedTime() {
        return selectedTime;
    }


    public void setInstallData(final List<MSTNewInstallInfoBean> installInfos, String defaultDate, String defaultTime) {
        if (!PatchProxy.proxy(new Object[]{installInfos, defaultDate, defaultTime}, this, changeQuickRedirect, false, 24454, new Class[]{List.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Example: entries with dates A, B, C and defaultDate B give dateIndex 1; if B's slots
            // are X, Y and defaultTime is Y, timeIndex is 1, so the wheels open on B and Y. With
            // no match, or with a null or empty default, both indices stay 0. If several entries
            // match, the last one wins because the loop does not break.
            final ArrayList<String> dates = new ArrayList<>();
            final ArrayList<String> times = new ArrayList<>();
            int dateIndex = 0;
            int timeIndex = 0;
            for (int i = 0; i < installInfos.size(); i++) {
                if (installInfos.get(i) != null) {
                    //date
                    dates.add(installInfos.get(i).getInstallationDate());
                    if (GeneralUtils.isNotNullOrZeroLenght(defaultDate) && defaultDate.equals(installInfos.get(i).getInstallationDate())) {
                        dateIndex = i;
                    }
                }
            }
            // Only the default date's slots are loaded here; the slots for other dates are loaded
            // by the date listener when that date is picked.
            if (installInfos.get(dateIndex) != null) {
                times.addAll(installInfos.get(dateIndex).getInstallationTimeList());
            }
            //弹出窗口时，默认选中传入的defaultTime
            for (int j = 0; j < times.size(); j++) {
                if (GeneralUtils.isNotNullOrZeroLenght(defaultTime) && defaultTime.equals(times.get(j))) {
                    timeIndex = j;
                }
            }

            dateWheel = (WheelView) view.findViewById(R.id.date);
            dateWheel.setLabel("");
            dateWheel.setAdapter(new WheelArrayAdapter(dates, dates.size()));
            dateWheel.setCurrentItem(dateIndex);

            // This call and times.get below run unconditionally, so the list must be non-empty and
            // the starting date must have at least one slot.
            selectedDate = dates.get(dateIndex);
            dateWheel.setTextSize(15);

            timeWheel = (WheelView) view.findViewById(R.id.time);
            timeWheel.setLabel("");

            selectedTime = times.get(timeIndex);
            timeWheel.setAdapter(new WheelArrayAdapter(times, times.size()));
            timeWheel.setCurrentItem(timeIndex);

            // Clears the shared times list and fills it with the new date's slots, then resets the
            // time wheel to its first slot. A null entry or an empty slot list leaves times empty
            // and sets selectedTime to null.
            OnWheelChangedListener dateListener = new OnWheelChangedListener() {
                @Override
                public void onItemSelected(int newValue) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(newValue)}, this, changeQuickRedirect, false, 24457, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // date changed, need refresh time
                        selectedDate = dates.get(newValue);
                        times.clear();
                        if (installInfos.get(newValue) != null) {
                            times.addAll(installInfos.get(newValue).getInstallationTimeList());
                        }
                        timeWheel.setAdapter(new WheelArrayAdapter(times, times.size()));
                        timeWheel.setCurrentItem(0);
                        selectedTime = times.isEmpty() ? null : times.get(0);
                    }
                }
            };
            OnWheelChangedListener timeListener = new OnWheelChangedListener() {
                @Override
                public void onItemSelected(int newValue) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(newValue)}, this, changeQuickRedirect, false, 24458, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // newValue indexes the times list as it was refilled by the most recent
                        // date change.
                        selectedTime = times.get(newValue);
                    }
                }
            };

            dateWheel.setOnWheelChangedListener(dateListener);
            timeWheel.setOnWheelChangedListener(timeListener);
        }
    }

    public void setArriveData(final List<MSTNewArriveInfoBean> arriveInfos, String defaultDate, String defaultTime) {
        // Same flow as setInstallData, but reading arrival dates and arrival time lists from
        // MSTNewArriveInfoBean.
        if (!PatchProxy.proxy(new Object[]{arriveInfos, defaultDate, defaultTime}, this, changeQuickRedirect, false, 24455, new Class[]{List.class, String.class, String.class}, Void.TYPE).isSupported) {
            final ArrayList<String> dates = new ArrayList<>();
            final ArrayList<String> times = new ArrayList<>();
            int dateIndex = 0;
            int timeIndex = 0;
            for (int i = 0; i < arriveInfos.size(); i++) {
                if (arriveInfos.get(i) != null) {
                    //date
                    dates.add(arriveInfos.get(i).getArrivalDate());
                    if (GeneralUtils.isNotNullOrZeroLenght(defaultDate) && defaultDate.equals(arriveInfos.get(i).getArrivalDate())) {
                        dateIndex = i;
                    }
                }
            }
            // As with installs, only the starting date's slots are loaded up front.
            if (arriveInfos.get(dateIndex) != null) {
                times.addAll(arriveInfos.get(dateIndex).getArrivalTimeList());
            }
            //弹出窗口时，默认选中传入的defaultTime
            for (int j = 0; j < times.size(); j++) {
                if (GeneralUtils.isNotNullOrZeroLenght(defaultTime) && defaultTime.equals(times.get(j))) {
                    timeIndex = j;
                }
            }
            dateWheel = (WheelView) view.findViewById(R.id.date);
            dateWheel.setLabel("");
            dateWheel.setAdapter(new WheelArrayAdapter(dates, dates.size()));
            dateWheel.setCurrentItem(dateIndex);

            selectedDate = dates.get(dateIndex);
            dateWheel.setTextSize(15);

            timeWheel = (WheelView) view.findViewById(R.id.time);
            timeWheel.setLabel("");

            selectedTime = times.get(timeIndex);
            timeWheel.setAdapter(new WheelArrayAdapter(times, times.size()));
            timeWheel.setCurrentItem(timeIndex);

            // Refills the same times list captured by the time listener and the time adapter, so
            // both follow the newly chosen arrival date.
            OnWheelChangedListener dateListener = new OnWheelChangedListener() {
                @Override
                public void onItemSelected(int newValue) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(newValue)}, this, changeQuickRedirect, false, 24459, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // date changed, need refresh time
                        selectedDate = dates.get(newValue);
                        times.clear();
                        if (arriveInfos.get(newValue) != null) {
                            times.addAll(arriveInfos.get(newValue).getArrivalTimeList());
                        }
                        timeWheel.setAdapter(new WheelArrayAdapter(times, times.size()));
                        timeWheel.setCurrentItem(0);
                        selectedTime = times.isEmpty() ? null : times.get(0);
                    }
                }
            };
            OnWheelChangedListener timeListener = new OnWheelChangedListener() {
                @Override
                public void onItemSelected(int newValue) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(newValue)}, this, changeQuickRedirect, false, 24460, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        selectedTime = times.get(newValue);
                    }
                }
            };

            dateWheel.setOnWheelChangedListener(dateListener);
            timeWheel.setOnWheelChangedListener(timeListener);
        }
    }


}
