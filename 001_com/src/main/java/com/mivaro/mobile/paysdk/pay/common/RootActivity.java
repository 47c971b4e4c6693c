/*
 * Gives the pay SDK's screens a shared lifecycle: each callback logs the concrete subclass name,
 * and onCreate drops the title bar and resets the resource configuration to defaults. Activities
 * are registered with the PayActivityManager singleton in onCreate, removed from it in finish(),
 * reported to it in onDestroy, and their name is recorded on every resume. Most methods first call
 * PatchProxy.proxy with the static changeQuickRedirect field. When the result reports isSupported,
 * the body is skipped and any value comes from result.result. Subclasses may supply getTopView()
 * so that onDestroy clears that view, and may call fitTranslucent() to drop a declared fixed
 * orientation.
 */
package com.mivaro.mobile.paysdk.pay.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.pay.PayActivityManager;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;

import java.lang.reflect.Field;

public abstract class RootActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getClass() runs on the concrete subclass at construction, so every log line names the
     * subclass, not RootActivity.
     */
    private String mClassName = getClass().getSimpleName();
    private static final String TAG = "main";


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // PatchProxy gate: when isSupported is true, the super call is skipped and the boxed
        // Boolean in result.result is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 14685, new Class[]{Menu.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return super.onCreateOptionsMenu(menu);
        }

    }

    @Override
    public void finalize() throws Throwable {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14686, new Class[0], Void.TYPE).isSupported) {
            // Only adds a log line before the normal finalize; nothing is released here.
            LogUtils2.debug(TAG, String.format("finalize %s", mClassName));
            super.finalize();
        }
    }

    /**
     * Returns the top-most in view hierarchy.
     *
     * @return the top view for this activity
     */
    public View getTopView() {
        // Returning null makes onDestroy skip unbindDrawables; a subclass must override this with
        // its root view to get that cleanup.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14687, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            LogUtils2.debug(TAG, String.format("onCreate %s", mClassName));
            // Window features must be requested before any content view is set, so subclasses must
            // call setContentView only after super.onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Resources res = getResources();
            Configuration config = new Configuration();
            // setToDefaults resets every field, not only fontScale; a system font scale of 1.3,
            // for example, becomes 1.0 for this Resources object.
            config.setToDefaults();
            ///避免因当前手机系统的字体大小影响SDK的UI表现
            res.updateConfiguration(config, res.getDisplayMetrics());

            /** 记录当前激活的Activity */
            PayActivityManager.getInstance().addActivity(this);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14688, new Class[0], Void.TYPE).isSupported) {
            // The top view is cleared only after super.onDestroy has run.
            super.onDestroy();
            if (getTopView() != null) {
                unbindDrawables(getTopView());
            }
            // Registration is split across the lifecycle: added in onCreate, removed in finish(),
            // and reported here on destroy, with the manager's two counts then logged.
            PayActivityManager.getInstance().onActivityDestroyed();
            LogUtils2.info(TAG,
                    String.format("onDestroy %s %d %d", mClassName, PayActivityManager.getInstance().getActivityCount(), PayActivityManager.getInstance().getStackSize()));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 14689, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            super.onNewIntent(intent);
            LogUtils2.debug(TAG, String.format("onNewIntent %s", mClassName));
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14690, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            LogUtils2.debug(TAG, String.format("onPause %s", mClassName));
        }
    }

    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14691, new Class[0], Void.TYPE).isSupported) {
            super.onRestart();
            LogUtils2.debug(TAG, String.format("onRestart %s", mClassName));
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14692, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            LogUtils2.debug(TAG, String.format("onResume %s", mClassName));
            // Records the same simple subclass name that mClassName holds, each time the activity
            // comes to the foreground.
            PayActivityManager.getInstance().setCurrentActivityName(getClass().getSimpleName());
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14693, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            LogUtils2.debug(TAG, String.format("onStart %s", mClassName));
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14694, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            LogUtils2.debug(TAG, String.format("onStop %s", mClassName));
        }
    }

    /**
     * Clears the view's background and removes its children, try to save some memory.
     *
     * @param view any view in the activity
     */
    private void unbindDrawables(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14695, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (view != null) {
                // Resource id 0 clears the background drawable; the null check matters because a
                // subclass's getTopView may return null.
                view.setBackgroundResource(0);
            }
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                // Detaches only the direct children; nested ViewGroups are not walked, so their
                // own backgrounds are not cleared.
                vg.removeAllViews();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 14696, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (ProgressView.getInstance().onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void finish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14697, new Class[0], Void.TYPE).isSupported) {

            // The activity is dropped from the manager before super.finish(), so the manager's
            // view is already updated while finishing proceeds.
            PayActivityManager.getInstance().removeActivity(this);
            super.finish();
        }
    }

    public void fitTranslucent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14698, new Class[0], Void.TYPE).isSupported) {

            // Both the app's target SDK and the device must be at least O, with the target
            // strictly above it: targetSdkVersion 27 on an API 26 device runs the change, while
            // targetSdkVersion 26 skips it.
            if (getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                changeTranslucentOrient();
            }
        }
    }

    private void changeTranslucentOrient() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14699, new Class[0], Void.TYPE).isSupported) {
            try {
                // Reads the private mActivityInfo field of android.app.Activity by reflection; if
                // the field is absent or inaccessible, the exception is printed and the
                // orientation stays as declared.
                Field activityinfo = Activity.class.getDeclaredField("mActivityInfo");
                activityinfo.setAccessible(true);
                ActivityInfo info = (ActivityInfo) activityinfo.get(this);
                // SCREEN_ORIENTATION_UNSPECIFIED drops any fixed orientation the activity declared.
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                // Access is switched back off once the ActivityInfo has been changed.
                activityinfo.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
