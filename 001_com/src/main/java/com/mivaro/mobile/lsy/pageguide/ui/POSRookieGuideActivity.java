package com.mivaro.mobile.lsy.pageguide.ui;

import android.os.Bundle;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.R;

/**
 * 新手引导页：介绍各页面的引导。
 */
public class POSRookieGuideActivity extends SuningLsyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_rookie_guide, true);
        setHeaderTitle(R.string.lsy_page_guide_dialog_title);
    }
}
