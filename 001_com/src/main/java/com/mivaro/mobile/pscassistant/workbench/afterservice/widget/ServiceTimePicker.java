package com.mivaro.mobile.pscassistant.workbench.afterservice.widget;

import android.content.Context;

import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.ServiceTimeInfo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.picker.InstallTimePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后服务时间选择器：日期、时段两个滚轮（同安装时间选择器），确定后回调所选日期与时段。
 */
public class ServiceTimePicker extends InstallTimePickerView {

    /** 选中回调：页面实现其中之一（修改安装服务页用 onServiceTimeSelected）。 */
    public interface ServiceTimeSelectListener {
        default void onTimeSelected(String date, String time) {
            onServiceTimeSelected(date, time);
        }

        default void onServiceTimeSelected(String date, String time) {
        }
    }

    public ServiceTimePicker(Context context) {
        super(context);
    }

    /** 可选的日期与时段，并选中给定的日期、时段（没有则选第一个） */
    public void setData(List<ServiceTimeInfo> serviceTimes, String selectDate, String selectTime) {
        List<InstallationInfoVo> days = new ArrayList<>();
        for (ServiceTimeInfo info : serviceTimes) {
            InstallationInfoVo vo = new InstallationInfoVo();
            vo.setInstallationDate(info.getServiceDate());
            vo.setInstallationTimeList(info.getServiceTimeList());
            days.add(vo);
        }
        setInstallationData(days, selectDate, selectTime);
    }

    public void setServiceTimes(List<ServiceTimeInfo> serviceTimes, String selectDate, String selectTime) {
        setData(serviceTimes, selectDate, selectTime);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        setCancelable(dismiss);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        setCancelable(cancel);
    }

    public void setOnTimeSelectListener(final ServiceTimeSelectListener listener) {
        setOnTimeSelectListener(listener == null ? null : new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String selectDate, String selectTime) {
                listener.onTimeSelected(selectDate, selectTime);
            }
        });
    }

    public void setListener(ServiceTimeSelectListener listener) {
        setOnTimeSelectListener(listener);
    }
}
