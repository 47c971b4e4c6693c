/*
 * Shows the talent introduction screen with a header title and a join button, and hides the
 * satellite menu. Tapping the join button calls SuningIntent.joinTalents from the current
 * activity.
 */
package com.mivaro.mobile.study.talent.ui;

import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.study.R;
import com.mivaro.mobile.study.SuningActivity;
import com.mivaro.mobile.study.SuningIntent;

/**
 * 达人介绍页面
 */

public class TalentsCollectionActivity extends SuningActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initListener looks up btn_join, because findViewById finds
        // nothing until the content view exists.
        setContentView(R.layout.lsy_talent_activity_talents_connection, true);
        initView();
        initData();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {
        findViewById(R.id.btn_join).setOnClickListener(this);
    }

    private void initData() {
        setHeaderTitle(R.string.lsy_talents_connection_title);
        setSatelliteMenuVisible(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join:
                // 申请达人跳转
                new SuningIntent(that).joinTalents();
                break;
        }
    }
}
