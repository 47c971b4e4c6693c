package com.mivaro.mobile.pscassistant.workbench.installbill.widget;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.picker.InstallTimePickerView;

import java.util.List;

/**
 * 修改安装服务单的安装时间选择器。setSelectFirst(false) 时，没给出要选中的时间就停在上次确定的时间，
 * 否则选第一个日期的第一个时段。
 */
public class InstallTimePickerDialog extends InstallTimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelected(String date, String time);
    }

    private boolean selectFirst = true;
    private String pickedDate;
    private String pickedTime;

    public InstallTimePickerDialog(Context context) {
        super(context);
    }

    public void setSelectFirst(boolean selectFirst) {
        this.selectFirst = selectFirst;
    }

    public void setData(List<InstallationInfoVo> installTimes, String selectDate, String selectTime) {
        if (!selectFirst && TextUtils.isEmpty(selectDate) && TextUtils.isEmpty(selectTime)) {
            selectDate = pickedDate;
            selectTime = pickedTime;
        }
        setInstallationData(installTimes, selectDate, selectTime);
    }

    public void setOnTimeSelectListener(final OnTimeSelectListener listener) {
        setOnTimeSelectListener(new InstallTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String selectDate, String selectTime) {
                pickedDate = selectDate;
                pickedTime = selectTime;
                if (listener != null) {
                    listener.onTimeSelected(selectDate, selectTime);
                }
            }
        });
    }
}
