/*
 * Shows a small floating prompt after the user takes a screenshot, leading to the feedback screen.
 * show lazily creates one ScreenshotWatcher and one callback, kept in static fields shared by all
 * callers. When a screenshot path arrives, the callback waits for the file and then shows a
 * PopupWindow on the top activity, sized to a quarter of the given width and height. showPopup and
 * startDismissTimer replace any earlier popup and hide it after six seconds. dismiss stops the
 * watcher and clears the static state so a later show starts fresh.
 */
package com.mivaro.screenshot.capture;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.mivaro.dl.ebuy.dynamicload.SuningDLBaseActivity;
import com.mivaro.dl.ebuy.dynamicload.SuningDLProxyActivity;
import com.mivaro.mobile.pscassistant.ActivityLifecycleTracker;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.screenshot.ui.ChooseFeedbackTypeActivity;

import java.util.List;

public class ScreenshotPopup {

    /**
     * At most one popup exists at a time; showPopup dismisses the previous one before creating
     * another.
     */
    private static PopupWindow popupWindow;
    private static ScreenshotWatcher.ScreenshotCallback callback = null;
    private static ScreenshotWatcher watcher = null;
    private static CountDownTimer dismissTimer;

    /**
     * Class name of the top activity when the popup was raised; reset to an empty string when the
     * popup is tapped or times out.
     */
    private static String lastActivityName;

    public static void show(final Activity activity, final int width, final int height) {

        if (watcher == null) {
            watcher = ScreenshotWatcher.create(activity);
        }

        // The callback is reused across calls, so the activity it captures is the one passed to
        // the first show after a dismiss.
        if (callback == null) {
            callback = new ScreenshotWatcher.ScreenshotCallback() {
                @Override
                public void onScreenshot(String path) {
                    // Goes on only when isAppForeground returns false, which by its logic means
                    // the app's process is listed with foreground importance.
                    if (!isAppForeground(activity)) {
                        if (path == null) {
                            return;
                        }
                        // 等待截图文件写入后再尝试解码，失败最多重试两次
                        int retryCount = 0;
                        while (true) {
                            try {
                                // Each attempt waits 500 ms before decoding.
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                BitmapFactory.decodeFile(path);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The first exception leads to a retry; the second ends the
                                // attempt with no popup.
                                if (++retryCount >= 2) {
                                    return;
                                }
                                continue;
                            }
                            lastActivityName = getTopActivity(activity).getLocalClassName();
                            StatisticsToolsUtil.setClickEvent("被唤起次数", "9990101");
                            // For example, width 1080 and height 1920 give a popup of 270 by 480.
                            showPopup(getTopActivity(activity), path, width / 4, height / 4);
                            return;
                        }
                    }
                }
            };
        }
        // Calling show again re-registers the same callback and restarts the watcher.
        watcher.setCallback(callback);
        watcher.start();
    }
    /**
     * Returns true when the app's process is found with any importance other than foreground, and
     * false when it is foreground or absent from the running list.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void dismiss() {
        if (watcher != null) {
            watcher.stop();
            watcher.setCallback(null);
        }
        // With the callback cleared, the next show builds a new one bound to that call's activity.
        callback = null;
        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer = null;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
    /**
     * The tracker's list is read with its last entry as the top; the passed activity is returned
     * when the list is null or empty.
     */
    public static Activity getTopActivity(Activity activity) {

        List<Activity> allActivities = ActivityLifecycleTracker.getInstance().getActivities();
        if (GeneralUtils.isNotNullOrZeroSize(allActivities)) {
            return allActivities.get(allActivities.size() - 1);
        }

        return activity;
    }

    //获取到上一个最顶端最顶层的一个非大件Activity
    public static Activity getLastNonDlActivity(Activity activity) {

        Activity lastActivity;
        List<Activity> allActivities = ActivityLifecycleTracker.getInstance().getActivities();
        if (GeneralUtils.isNotNullOrZeroSize(allActivities)) {
            // Walks from the top down, skipping both dynamic-load activity types, and falls back
            // to the argument if every entry is one of them or the list is empty.
            for (int i = allActivities.size() - 1; i >= 0; --i) {
                lastActivity = allActivities.get(i);
                if (!(lastActivity instanceof SuningDLBaseActivity) && !(lastActivity instanceof SuningDLProxyActivity)) {//队列中第一个不为大件的
                    return lastActivity;
                }
            }
        }

        return activity;
    }

    public static void showPopup(final Activity activity, final String path, int width, int height) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_screen_shot_new, null);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new PopupWindow(contentView, width, height);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    // The window is dismissed only while the activity is still alive, but every
                    // tap opens the feedback screen with the screenshot path as an extra.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    lastActivityName = "";
                }
                Intent intent = new Intent(activity, ChooseFeedbackTypeActivity.class);
                intent.putExtra("snap_shot_path_key", path);
                activity.startActivity(intent);
            }
        });

        // The popup is shown on the current top activity rather than the one passed in.
        startDismissTimer(getTopActivity(activity));

    }

    private static void startDismissTimer(final Activity activity) {
        //设置弹框显示位置
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Anchored to the decor view, vertically centred at the right edge with a 20 pixel
            // horizontal offset.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, 20, 0);
        }
        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer = null;
        }
        // Six-second countdown; the 10 ms tick does nothing because onTick is empty.
        dismissTimer = new CountDownTimer(6000, 10) {//创建倒计时器
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    lastActivityName = "";
                }
            }
        };
        // The timer starts only if the window actually appeared.
        if (popupWindow.isShowing()) {
            dismissTimer.start();
        }
    }

}
