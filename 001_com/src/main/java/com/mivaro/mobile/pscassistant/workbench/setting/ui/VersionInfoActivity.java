package com.mivaro.mobile.pscassistant.workbench.setting.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;

/**
 * 版本信息：显示当前安装的版本名和版本号
 */
public class VersionInfoActivity extends SuningActivity {
    private static final String TAG = "VersionInfoActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_info, true);
        setHeaderTitle("版本信息");
        setHeaderBackVisible(true);
        TextView versionView = (TextView) findViewById(R.id.tv_version_name);
        try {
            android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionView.setText("V" + info.versionName + "（" + info.versionCode + "）");
        } catch (PackageManager.NameNotFoundException e) {
            SuningLog.e(TAG, "version: " + e);
        }
    }
}
