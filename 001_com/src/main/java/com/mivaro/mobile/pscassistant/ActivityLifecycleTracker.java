/*
 * Application-wide singleton that receives activity lifecycle callbacks. It keeps a list of
 * activities that have been created but not yet destroyed, registers event-bus subscribers when
 * they are created and unregisters them when they are destroyed. It also counts started activities
 * of one base type. Resume and pause drive page statistics for activities that opt in, and notify
 * the DNS processor. Every callback first defers to PatchProxy and then logs the activity's simple
 * class name.
 */
package com.mivaro.mobile.pscassistant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.dnscache.SNDnsProcessor;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;
import com.mivaro.service.ebuy.service.statistics.IPagerStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity生命周期监听
 */
@SuppressWarnings("all")
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance. Because that method is static synchronized, two threads
     * cannot each build an instance.
     */
    private static ActivityLifecycleTracker instance = null;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped, and only for SuningActivity
     * instances. For example, two such activities started and one stopped leaves 1. Other
     * activities never change it.
     */
    private int startedCount = 0;
    /**
     * Activities in creation order, each held at most once. getActivities hands out this same
     * list.
     */
    private List<Activity> activities = new ArrayList<>();

    private ActivityLifecycleTracker() {
    }

    public static synchronized ActivityLifecycleTracker getInstance() {
        // A patch may return its own instance, in which case the cached field is neither read nor
        // set.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16403, new Class[0], ActivityLifecycleTracker.class);
        if (proxy.isSupported) {
            return (ActivityLifecycleTracker) proxy.result;
        }
        if (instance == null) {
            instance = new ActivityLifecycleTracker();
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 16404, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            // The contains check keeps duplicates out, so a subscriber is registered only once
            // even if this callback repeats for the same activity.
            if (!activities.contains(activity)) {
                activities.add(activity);
                if (activity instanceof EventBusSubscriber) {
                    SuningApplication.getInstance().registerEvent((EventBusSubscriber) activity);
                }
            }
            SuningLog.d("SuningActivityAspector", "onActivityCreated ..." + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16405, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            if (activity instanceof SuningActivity) {
                startedCount++;
            }
            SuningLog.d("SuningActivityAspector", "onActivityStarted ..." + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16406, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            // Statistics run only when the activity implements IPagerStatistics and reports them
            // as enabled. onActivityPaused checks the flag again on its own.
            if ((activity instanceof IPagerStatistics) && ((IPagerStatistics) activity).isPagerStatisticsEnable()) {
                ((IPagerStatistics) activity).pagerStatisticsOnResume();
            }
            SuningLog.d("SuningActivityAspector", "onActivityResumed ..." + activity.getClass().getSimpleName());
            // Called for every resumed activity, not just the statistics-enabled ones.
            // onActivityPaused makes the matching onPause call.
            SNDnsProcessor.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16407, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            if ((activity instanceof IPagerStatistics) && ((IPagerStatistics) activity).isPagerStatisticsEnable()) {
                ((IPagerStatistics) activity).pagerStatisticsOnPause();
            }
            SuningLog.d("SuningActivityAspector", "onActivityPaused ..." + activity.getClass().getSimpleName());
            SNDnsProcessor.onPause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16408, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            if (activity instanceof SuningActivity) {
                startedCount--;
            }
            SuningLog.d("SuningActivityAspector", "onActivityStopped ..." + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 16409, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            SuningLog.d("SuningActivityAspector", "onActivitySaveInstanceState ..." + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16410, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            // Only activities recorded in onActivityCreated are removed and unregistered. One
            // absent from the list is just logged.
            if (activities.contains(activity)) {
                activities.remove(activity);
                if (activity instanceof EventBusSubscriber) {
                    SuningApplication.getInstance().unregisterEvent((EventBusSubscriber) activity);
                }
            }
            SuningLog.d("SuningActivityAspector", "onActivityDestroyed ..." + activity.getClass().getSimpleName());
        }
    }

    /**
     * Returns the internal list itself, so callers see later changes, and any edit they make
     * changes the tracker's state.
     */
    public List<Activity> getActivities() {
        return activities;
    }
}
