package com.mivaro.dl.ebuy.dynamicload;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginManager;
import com.mivaro.dl.ebuy.dynamicload.internal.DLPluginPackage;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 插件页面的代理（宿主中登记的页面）：按 Intent 中的插件包名与类名建出插件页面（SuningDLBaseActivity），
 * attach 到本页后把生命周期、返回键与页面结果转给它；本页的资源、AssetManager 与主题取自插件。
 * 插件未载入或类不是插件页面时本页直接关闭。
 */
public class SuningDLProxyActivity extends FragmentActivity {
    private static final String TAG = "SuningDLProxyActivity";

    private SuningDLBaseActivity mRemoteActivity;
    private DLPluginPackage mPluginPackage;
    private Resources.Theme mTheme;

    private DLPluginPackage pluginPackage() {
        if (mPluginPackage == null && getIntent() != null) {
            mPluginPackage = DLPluginManager.getInstance(this)
                    .getPackage(getIntent().getStringExtra(DLPluginManager.EXTRA_PACKAGE));
        }
        return mPluginPackage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLPluginPackage pkg = pluginPackage();
        String className = getIntent().getStringExtra(DLPluginManager.EXTRA_CLASS);
        try {
            Object remote = pkg == null || className == null ? null : pkg.classLoader.loadClass(className).newInstance();
            if (!(remote instanceof SuningDLBaseActivity)) {
                SuningLog.e(TAG, "not a plugin activity: " + className);
                finish();
                return;
            }
            mRemoteActivity = (SuningDLBaseActivity) remote;
        } catch (Exception e) {
            SuningLog.e(TAG, "load plugin activity " + className, e);
            finish();
            return;
        }
        mRemoteActivity.attach(this, pkg);
        mRemoteActivity.onCreate(savedInstanceState);
    }

    /** 插件页面没有处理返回键时，按本页的默认处理（退栈或关闭）。 */
    public void onPluginBackPressed() {
        super.onBackPressed();
    }

    @Override
    public Resources getResources() {
        DLPluginPackage pkg = pluginPackage();
        return pkg == null ? super.getResources() : pkg.resources;
    }

    @Override
    public AssetManager getAssets() {
        DLPluginPackage pkg = pluginPackage();
        return pkg == null ? super.getAssets() : pkg.assetManager;
    }

    @Override
    public ClassLoader getClassLoader() {
        DLPluginPackage pkg = pluginPackage();
        return pkg == null ? super.getClassLoader() : pkg.classLoader;
    }

    /**
     * 页面启动时系统按宿主清单里的主题编号设主题（在页面里托管插件页时也是），那个编号对插件的资源没有意义：
     * 插件页用系统的浅色主题。
     */
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        if (pluginPackage() == null) {
            super.onApplyThemeResource(theme, resid, first);
        } else {
            theme.applyStyle(android.R.style.Theme_DeviceDefault_Light_NoActionBar, true);
        }
    }

    /** 插件的资源配上系统的浅色主题。 */
    @Override
    public Resources.Theme getTheme() {
        DLPluginPackage pkg = pluginPackage();
        if (pkg == null) {
            return super.getTheme();
        }
        if (mTheme == null) {
            mTheme = pkg.resources.newTheme();
            mTheme.applyStyle(android.R.style.Theme_DeviceDefault_Light_NoActionBar, true);
        }
        return mTheme;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mRemoteActivity != null) {
            mRemoteActivity.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mRemoteActivity != null) {
            mRemoteActivity.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRemoteActivity != null) {
            mRemoteActivity.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mRemoteActivity != null) {
            mRemoteActivity.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mRemoteActivity != null) {
            mRemoteActivity.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mRemoteActivity != null) {
            mRemoteActivity.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mRemoteActivity != null) {
            mRemoteActivity.onNewIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRemoteActivity != null) {
            mRemoteActivity.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mRemoteActivity != null) {
            mRemoteActivity.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (mRemoteActivity != null) {
            mRemoteActivity.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mRemoteActivity != null && mRemoteActivity.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
