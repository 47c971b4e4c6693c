package com.mivaro.mobile.pscassistant.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

import java.util.ArrayList;

/**
 * 账号已被解绑的门店（extra "store"）
 */
public class MSTUnbindStoreActivity extends SuningActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbind_store, true);
        setHeaderTitle(R.string.unbind_store_title);
        setSatelliteMenuVisible(false);
        ArrayList<String> stores = getIntent().getStringArrayListExtra("store");
        ((TextView) findViewById(R.id.tv_store_name)).setText(stores == null ? "" : TextUtils.join("\n", stores));
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.unbind_store_title);
    }
}
