/*
 * Tracks activities through the application lifecycle callbacks. An activity created for the first
 * time is recorded and, if it is an EventBusSubscriber, registered on the event bus; when it is
 * destroyed it is removed and unregistered. Resume and pause of a SuningActivity are forwarded to
 * its pager statistics methods, and every callback logs the activity's simple class name.
 * SuningApplication registers the single instance during startup in the main process.
 */
package com.mivaro.mobile.study;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.service.ebuy.service.base.event.EventBusSubscriber;

import java.util.ArrayList;
import java.util.List;

public class SuningActivityAspector implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "SuningActivityAspector";

    private static SuningActivityAspector mInstance;
    /**
     * Holds activities between onActivityCreated and onActivityDestroyed; the contains checks stop
     * an activity from being registered or unregistered on the event bus twice.
     */
    private List<Activity> mActivityList = new ArrayList<Activity>();

    /**
     * Lazy singleton; synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static SuningActivityAspector getInstance() {
        if (null == mInstance) {
            mInstance = new SuningActivityAspector();
        }

        return mInstance;
    }

    private SuningActivityAspector() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
            if (activity instanceof EventBusSubscriber){
                // Relies on SuningApplication.getInstance already being set, which startup does
                // before it registers this callback object.
                SuningApplication.getInstance().registerEvent((EventBusSubscriber) activity);
            }
        }
        SuningLog.d(TAG,"onActivityCreated ..." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SuningLog.d(TAG,"onActivityStarted ..." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume and pause pair lets a SuningActivity report page statistics; other
        // activities are only logged.
        if (activity instanceof SuningActivity) {
            ((SuningActivity)activity).pagerStatisticsOnResume();
        }
        SuningLog.d(TAG,"onActivityResumed ..." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof SuningActivity) {
            ((SuningActivity)activity).pagerStatisticsOnPause();
        }
        SuningLog.d(TAG,"onActivityPaused ..." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        SuningLog.d(TAG,"onActivityStopped ..." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        SuningLog.d(TAG,"onActivitySaveInstanceState ..." + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mActivityList.contains(activity)) {
            mActivityList.remove(activity);
            if (activity instanceof EventBusSubscriber){
                SuningApplication.getInstance().unregisterEvent((EventBusSubscriber) activity);
            }
        }
        SuningLog.d(TAG,"onActivityDestroyed ..." + activity.getClass().getSimpleName());
    }
}
