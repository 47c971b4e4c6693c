package com.mivaro.dl.ebuy.dynamicload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginPackage;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.lang.reflect.Field;

/**
 * 插件页面的基类。独立运行时就是普通页面；由代理页面 SuningDLProxyActivity 载入时（attach 之后），
 * 它不是系统创建的页面：Context 的调用交给代理（代理给出插件的资源），窗口、Intent 与应用取自代理，
 * 生命周期方法由代理转来、不再调父类；that 指向代理页面（独立运行时指向自己）。
 */
public class SuningDLBaseActivity extends FragmentActivity {
    private static final String TAG = "SuningDLBaseActivity";
    /** 窗口、Intent 等取自代理页面的字段 */
    private static final String[] PROXY_FIELDS = {"mApplication", "mWindow", "mWindowManager", "mIntent", "mUiThread",
            "mActivityInfo", "mComponent", "mToken"};

    public Activity that = this;
    /** 0：独立运行；1：由代理页面载入 */
    protected int mFrom = 0;
    protected DLPluginPackage mPluginPackage;

    /** 由代理页面调用：把本页挂到代理页面上。 */
    public void attach(Activity proxyActivity, DLPluginPackage pluginPackage) {
        that = proxyActivity;
        mFrom = 1;
        mPluginPackage = pluginPackage;
        attachBaseContext(proxyActivity);
        for (String name : PROXY_FIELDS) {
            try {
                Field field = Activity.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(this, field.get(proxyActivity));
            } catch (Exception e) {
                SuningLog.d(TAG, "proxy field " + name + " not copied");
            }
        }
    }

    public boolean isProxyMode() {
        return mFrom == 1;
    }

    public DLPluginPackage getPluginPackage() {
        return mPluginPackage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (mFrom == 0) {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        if (mFrom == 0) {
            super.onStart();
        }
    }

    @Override
    protected void onRestart() {
        if (mFrom == 0) {
            super.onRestart();
        }
    }

    @Override
    protected void onResume() {
        if (mFrom == 0) {
            super.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mFrom == 0) {
            super.onPause();
        }
    }

    @Override
    protected void onStop() {
        if (mFrom == 0) {
            super.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        if (mFrom == 0) {
            super.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (mFrom == 0) {
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mFrom == 0) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFrom == 0) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (mFrom == 0) {
            super.onBackPressed();
        } else {
            ((SuningDLProxyActivity) that).onPluginBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFrom == 0 && super.onKeyDown(keyCode, event);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return mFrom == 0 ? super.getSupportFragmentManager() : ((FragmentActivity) that).getSupportFragmentManager();
    }

    @Override
    public android.app.FragmentManager getFragmentManager() {
        return mFrom == 0 ? super.getFragmentManager() : that.getFragmentManager();
    }

    @Override
    public boolean isFinishing() {
        return mFrom == 0 ? super.isFinishing() : that.isFinishing();
    }

    @Override
    public void finish() {
        if (mFrom == 0) {
            super.finish();
        } else {
            that.finish();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (mFrom == 0) {
            super.startActivityForResult(intent, requestCode, options);
        } else {
            that.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        if (mFrom == 0) {
            super.overridePendingTransition(enterAnim, exitAnim);
        } else {
            that.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
