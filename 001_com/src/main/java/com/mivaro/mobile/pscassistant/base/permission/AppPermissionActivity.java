package com.mivaro.mobile.pscassistant.base.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.base.splash.ui.InitialActivity;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的权限说明页：申请应用所需的权限，无论是否授予都记下已询问，再回到闪屏继续启动
 */
public class AppPermissionActivity extends SuningActivity {
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_permission);
        findViewById(R.id.tv_permission_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAppPermissions();
            }
        });
    }

    private void requestAppPermissions() {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : MSTCommonUtil.getPermissionList()) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            proceed();
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            proceed();
        }
    }

    private void proceed() {
        SuningSP.getInstance().putPreferencesVal("app_has_checked_permission", true);
        startActivity(new Intent(this, InitialActivity.class));
        finish();
    }

    @Override
    public String getStatisticsTitle() {
        return getString(R.string.app_permission_title);
    }
}
