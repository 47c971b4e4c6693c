package com.mivaro.mobile.pscassistant;

import android.os.Bundle;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

/**
 * 测试入口：建行标签开关的当前值
 */
public class MSTCCBTestActivity extends SuningActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(getString(R.string.ccb_test_switch, SuningSP.getInstance().getPreferencesVal("ccb_tag_switch", "")));
        setContentView(view);
    }
}
