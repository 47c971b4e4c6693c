package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTArriveInfoBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTInstallInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 送货或安装时间的选择框（旧购物车）：每个可选日期的每个时间段一行，已选的一行勾上；选中即回调。
 */
public class MSTDeliveryPicker {
    private final Context context;
    private final List<String> dates = new ArrayList<>();
    private final List<String> times = new ArrayList<>();
    private int checked = -1;
    private boolean cancelable = true;
    private PickerListener listener;
    private AlertDialog dialog;

    public MSTDeliveryPicker(Context context) {
        this.context = context;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * 轮盘不循环；列表选择无此区别
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setPickerListener(PickerListener listener) {
        this.listener = listener;
    }

    public void setArriveData(List<MSTArriveInfoBean> arrivals, String selectedDate, String selectedTime) {
        dates.clear();
        times.clear();
        if (arrivals != null) {
            for (MSTArriveInfoBean arrival : arrivals) {
                add(arrival.getArrivalDate(), arrival.getArrivalTimeList());
            }
        }
        check(selectedDate, selectedTime);
    }

    public void setInstallData(List<MSTInstallInfoBean> installs, String selectedDate, String selectedTime) {
        dates.clear();
        times.clear();
        if (installs != null) {
            for (MSTInstallInfoBean install : installs) {
                add(install.getInstallationDate(), install.getInstallationTimeList());
            }
        }
        check(selectedDate, selectedTime);
    }

    private void add(String date, List<String> timeList) {
        if (timeList != null) {
            for (String time : timeList) {
                dates.add(date);
                times.add(time);
            }
        }
    }

    private void check(String date, String time) {
        checked = -1;
        for (int i = 0; i < dates.size(); i++) {
            if (dates.get(i).equals(date) && times.get(i).equals(time)) {
                checked = i;
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        String[] items = new String[dates.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = dates.get(i) + " " + times.get(i);
        }
        dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (listener != null) {
                            listener.onTimeSelected(dates.get(which), times.get(which));
                        }
                    }
                })
                .setCancelable(cancelable)
                .create();
        dialog.show();
    }

    public interface PickerListener {
        void onTimeSelected(String date, String time);
    }
}
