/*
 * Tracks whether the app has any started activity, tells a Listener when that changes, and feeds
 * page names to PageTrackManager. init registers the single shared instance with the Application,
 * and from then on the platform drives every callback. onActivityStarted and onActivityStopped
 * keep a running count of started activities, so foreground fires on a change from 0 to 1 and
 * background on a change from 1 to 0. onActivityCreated sets the current page and
 * onActivityResumed appends it to the page history.
 */
package com.mivaro.statistics.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.mivaro.statistics.tools.TraceLogger;

/**
 * Activity生命周期管理
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

    private Listener listener;
    /**
     * Number of activities started but not yet stopped; for example A starts (1), B starts (2), A
     * stops (1), B stops (0, background fires).
     */
    private int activeCount = 0;

    private ActivityLifecycleMonitor() {
    }

    public static ActivityLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    @SuppressLint("ObsoleteSdkInt")
    public final void init(Context context, Listener listener) {
        // The listener is stored before the check, so it stays set even when the call below
        // throws.
        this.listener = listener;
        if (context instanceof Application && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ((Application) context).registerActivityLifecycleCallbacks(INSTANCE);
        } else {
            throw new RuntimeException("context is not Application or sdk_int < 14");
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        PageTrackManager.getInstance().setCurrentPage(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // A listener that throws is only logged, so the count below is still updated and the next
        // transition is still detected.
        if (activeCount == 0 && listener != null) {
            try {
                listener.onForeground();
            } catch (Exception e) {
                TraceLogger.logError(e);
            }
        }
        activeCount++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        PageTrackManager.getInstance().addPage(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activeCount--;
        if (activeCount == 0 && listener != null) {
            try {
                listener.onBackground();
            } catch (Exception e) {
                TraceLogger.logError(e);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onForeground();
        void onBackground();
    }
}
