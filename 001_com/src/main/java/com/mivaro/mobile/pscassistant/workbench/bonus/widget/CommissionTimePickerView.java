package com.mivaro.mobile.pscassistant.workbench.bonus.widget;

import android.content.Context;

import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.view.TimePickerView;

import java.util.Date;

/**
 * 提成商品筛选用的时间选择器：监听返回 false 时保持打开（例如选中的时间超出范围）
 */
public class CommissionTimePickerView extends TimePickerView {
    private OnTimeSelectListener timeSelectListener;

    public interface OnTimeSelectListener {
        /**
         * @return 选中的时间被接受时返回 true，选择器随之关闭
         */
        boolean onTimeSelect(Date date);
    }

    public CommissionTimePickerView(Context context, Type type) {
        super(context, type);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    @Override
    protected void onSubmit(Date date) {
        if (timeSelectListener == null || timeSelectListener.onTimeSelect(date)) {
            dismiss();
        }
    }
}
