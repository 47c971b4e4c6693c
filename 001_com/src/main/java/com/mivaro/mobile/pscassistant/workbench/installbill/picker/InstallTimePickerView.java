/*
 * Popup picker that shows a date wheel and a time wheel through a TimeWheelHelper and reports the
 * chosen pair. A caller fills it with one of the set*Data methods, which have the helper build the
 * wheels. Confirm passes the helper's current date and time to the listener and then dismisses;
 * cancel only dismisses. setWheelsEnabled and setCyclic act on wheels the helper creates during
 * binding, so they belong after the data is set.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker.BasePickerView;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.ArrivalInfoVo;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallationInfoVo;
import com.mivaro.mobile.pscassistant.workbench.order.bean.RepairTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义日期返回控件
 */
public class InstallTimePickerView extends BasePickerView implements View.OnClickListener {

    private OnTimeSelectListener timeSelectListener;
    private TextView titleView;
    private View submitView, cancelView;
    TimeWheelHelper wheelHelper;

    public InstallTimePickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_install_time, contentContainer);
        // -----确定和取消按钮
        submitView = findView(R.id.btnSubmit);
        // onClick switches on these tags; any clicked view not tagged "cancel" is treated as
        // submit.
        submitView.setTag("submit");
        cancelView = findView(R.id.btnCancel);
        cancelView.setTag("cancel");
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // ----时间转轮
        titleView = (TextView) findView(R.id.tvTitle);

        View timepickerview = findView(R.id.timepicker);
        // The helper only keeps this root view; it looks up the wheels when data is bound.
        wheelHelper = new TimeWheelHelper(timepickerview);
    }

    public void setWheelsEnabled(boolean enabled) {
        wheelHelper.setEnabled(enabled);
    }

    public void setCyclic(boolean cyclic) {
        wheelHelper.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the picker; submit first reports the helper's selection.
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            if (timeSelectListener != null) {
                timeSelectListener.onTimeSelect(wheelHelper.getSelectedDate(), wheelHelper.getSelectedTime());
            }
            dismiss();
        }
    }

    public void setInstallationData(List<InstallationInfoVo> installationList, String selectDate, String selectTime) {
        wheelHelper.bindInstallationData(installationList, selectDate, selectTime);
    }

    public void setArrivalData(List<ArrivalInfoVo> arrivalList, String selectDate, String selectTime) {
        wheelHelper.bindArrivalData(arrivalList, selectDate, selectTime);
    }

    /**
     * Converts each repair entry into an InstallationInfoVo, copying its date and time list in
     * order, so repair data reuses the installation binding path.
     */
    public void setRepairTimeData(List<RepairTimeBean> installationList,
                                  String selectDate, String selectTime) {
        List<InstallationInfoVo> infoVoList = new ArrayList<InstallationInfoVo>();
        for (RepairTimeBean bean : installationList) {
            InstallationInfoVo vo = new InstallationInfoVo();
            vo.setInstallationDate(bean.getRepairDate());
            vo.setInstallationTimeList(bean.getRepairTimeList());
            infoVoList.add(vo);
        }
        wheelHelper.bindInstallationData(infoVoList, selectDate, selectTime);
    }

    /**
     * 设置选中时间回调
     *
     * @param timeSelectListener 成功回调
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        // Optional; with no listener set, confirm just dismisses.
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * 选中时间后的回调
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(String selectDate, String selectTime);
    }
}
