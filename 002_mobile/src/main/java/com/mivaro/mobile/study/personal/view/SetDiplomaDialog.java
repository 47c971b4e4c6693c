package com.mivaro.mobile.study.personal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.personal.adapter.DiplomaWheelAdapter;
import com.mivaro.mobile.study.personal.model.SchoolResult;

import java.util.List;

/**
 * 底部弹出的学历选择框：滚轮选学历，确定时回调所选位置。
 */
public class SetDiplomaDialog extends Dialog implements View.OnClickListener {

    private final int mPosition;
    private final List<SchoolResult.DataBean> mSchoolList;
    private WheelView mWheelDiploma;
    private OnDiplomaFixedListener mOnDiplomaFixedListener;

    public SetDiplomaDialog(Context context, int position, List<SchoolResult.DataBean> schoolList) {
        super(context, R.style.customdialog);
        mPosition = position;
        mSchoolList = schoolList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_diploma_setting);
        mWheelDiploma = (WheelView) findViewById(R.id.wheel_diploma);
        mWheelDiploma.setAdapter(new DiplomaWheelAdapter(mSchoolList));
        mWheelDiploma.setCurrentItem(mPosition);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm && mOnDiplomaFixedListener != null && mSchoolList != null
                && !mSchoolList.isEmpty()) {
            mOnDiplomaFixedListener.onDiploma(mWheelDiploma.getCurrentItem());
        }
        dismiss();
    }

    public void setOnDiplomaFixedListener(OnDiplomaFixedListener listener) {
        mOnDiplomaFixedListener = listener;
    }

    public interface OnDiplomaFixedListener {
        void onDiploma(int position);
    }
}
