package com.mivaro.mobile.pscassistant.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.lsy.login.ui.LsyLoginActivity;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

/**
 * 账号还没有门店（注册后或门店解绑后）：显示账号，请店长把账号加进门店后再登录
 */
public class MSTAddMyInfoActivity extends SuningActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_info, true);
        setHeaderTitle(R.string.add_my_info_title);
        setSatelliteMenuVisible(false);
        final String mobile = getIntent().getStringExtra("mobile");
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.add_my_info_account, mobile == null ? "" : mobile));
        findViewById(R.id.tv_go_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MSTAddMyInfoActivity.this, LsyLoginActivity.class);
                intent.putExtra("loginId", mobile);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.add_my_info_title);
    }
}
