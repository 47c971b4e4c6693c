/*
 * Shows a picker with a date wheel, a time wheel and submit and cancel buttons, built on
 * BasePickerView's sliding panel. The constructor inflates the layout into contentContainer and
 * hands the wheel area to a TimeWheelController, which keeps track of the current selection.
 * setData must run before setCyclic, because the controller finds its wheels only in setData.
 * Cancel dismisses the picker; submit passes the controller's current values to the listener
 * without dismissing.
 */
package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.workbench.order.bean.TimePickerData;
import com.mivaro.mobile.pscassistant.workbench.order.bean.TimePickerData.TimeData;

public class TimePickerView2 extends BasePickerView implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private View submitButton;
    private View cancelButton;

    private OnTimeSelectListener timeSelectListener;

    TimeWheelController timeWheels;

    public interface OnTimeSelectListener {
        public void onTimeSelect(TimeData nextDate, TimeData selectedDate, int dateIndex, TimeData selectedTime, int timeIndex);
    }

    public TimePickerView2(Context context) {
        super(context);

        // This works because the super constructor has already created contentContainer. findView
        // below searches only that container.
        LayoutInflater.from(context).inflate(R.layout.pickerview_delivery_time, contentContainer);

        submitButton = findView(R.id.btnSubmit);
        // onClick tells the two buttons apart by these tags, not by their view ids.
        submitButton.setTag("submit");
        cancelButton = findView(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findView(R.id.tvTitle);

        View timeView = findView(R.id.timepicker);
        timeWheels = new TimeWheelController(timeView);
    }

    public void setData(TimePickerData timePickerData) {
        if (PatchProxy.proxy(new Object[]{timePickerData}, this, changeQuickRedirect, false, 28094, new Class[]{TimePickerData.class}, Void.TYPE).isSupported) {
            return;
        }
        timeWheels.setData(timePickerData);
    }

    public void setCyclic(boolean cyclic) {
        if (PatchProxy.proxy(new Object[]{new Byte(cyclic ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28095, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        timeWheels.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28096, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        String tag = (String) v.getTag();
        // Only these two views use this listener, so any tag other than "cancel" is treated as
        // submit. When no listener is set, submit does nothing.
        if (tag.equals("cancel")) {
            dismiss();
        } else {
            if (timeSelectListener != null) {
                // The arguments follow the interface order: the next date, the selected date and
                // its index, then the selected time and its index.
                timeSelectListener.onTimeSelect(
                        timeWheels.getNextDate(),
                        timeWheels.getSelectedDate(),
                        timeWheels.getDateIndex(),
                        timeWheels.getSelectedTime(),
                        timeWheels.getTimeIndex());
            }
        }

    }

    /**
     * Passing null clears the listener, after which submit does nothing.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }
}
