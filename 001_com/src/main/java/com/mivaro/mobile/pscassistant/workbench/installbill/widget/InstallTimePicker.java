package com.mivaro.mobile.pscassistant.workbench.installbill.widget;

import android.content.Context;

import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.picker.InstallTimePickerView;

import java.util.List;

/**
 * 新建安装服务单的安装时间选择器：日期、时段两个滚轮，确定后回调 OnTimeSelectListener.onTimeSelect。
 */
public class InstallTimePicker extends InstallTimePickerView {

    public InstallTimePicker(Context context) {
        super(context);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setData(List<InstallationInfoVo> installTimes, String selectDate, String selectTime) {
        setInstallationData(installTimes, selectDate, selectTime);
    }
}
