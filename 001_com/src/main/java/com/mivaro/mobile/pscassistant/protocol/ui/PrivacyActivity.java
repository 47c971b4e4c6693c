package com.mivaro.mobile.pscassistant.protocol.ui;

import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.pscassistant.IntentNavigator;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;

/**
 * 隐私设置：查看隐私政策与会员规则
 */
public class PrivacyActivity extends SuningActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy, true);
        setHeaderTitle(R.string.privacy_title);
        setSatelliteMenuVisible(false);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentNavigator(PrivacyActivity.this).openWebViewWithTitle(UrlConfig.H5_BASE_URL + "privacy-policy.html", "yes");
            }
        });
        findViewById(R.id.tv_vip_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentNavigator(PrivacyActivity.this).openWebViewWithTitle(UrlConfig.H5_BASE_URL + "member-rules.html", "yes");
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.privacy_title);
    }
}
