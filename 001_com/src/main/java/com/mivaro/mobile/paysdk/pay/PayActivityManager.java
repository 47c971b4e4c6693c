package com.mivaro.mobile.paysdk.pay;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.ArrayList;
import java.util.List;

/**
 * The open pay screens, so the SDK can close them all when the payment ends.
 */
public class PayActivityManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PayActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();
    private String currentActivityName;
    private int activityCount;

    public static synchronized PayActivityManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909322, new Class[]{}, PayActivityManager.class);
        if (proxyResult.isSupported) {
            return (PayActivityManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new PayActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 909323, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        activities.add(activity);
        activityCount++;
    }

    public void removeActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 909324, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        activities.remove(activity);
    }

    public void onActivityDestroyed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909325, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        activityCount--;
    }

    public int getActivityCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909326, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return activityCount;
    }

    public int getStackSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909327, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        return activities.size();
    }

    public void setCurrentActivityName(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 909328, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        currentActivityName = name;
    }

    public String getCurrentActivityName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909329, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return currentActivityName;
    }

    /** The pay screen on top; null when none is open. */
    public Activity getCurrentActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909330, new Class[]{}, Activity.class);
        if (proxyResult.isSupported) {
            return (Activity) proxyResult.result;
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Closes every open pay screen. */
    public void finishAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909331, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
