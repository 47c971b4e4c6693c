/*
 * Runs JSON, JSON-array and file network tasks on behalf of an activity. executeNetTask attaches
 * this object's own result listener and lifecycle callbacks, then runs the task. Results are
 * passed to the empty onNetResult overloads, which subclasses override, but only while an activity
 * is set and not finishing. The lifecycle callbacks show and hide that activity's loading view
 * according to the task's loading type. setActivity must be called before results arrive, and
 * onDestory clears the activity so later callbacks do nothing.
 */
package com.mivaro.mobile.study.common.network;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningFileTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.study.SuningActivity;

public class PSCActivityNetTask {

    /**
     * The only link to the screen: it is null until setActivity is called and is reset by
     * onDestory, and every UI path below checks it first.
     */
    private SuningActivity currentActivity;

    public void setActivity(SuningActivity activity) {
        currentActivity = activity;
    }

    /**
     * 网络请求回调监听
     */
    private SuningNetTask.OnResultListener mNetResultLitener = new SuningNetTask.OnResultListener() {

        @Override
        public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
            // Results are dropped while no activity is set or once it is finishing, so subclasses
            // never get onNetResult for a closing screen. Tasks that are neither JSON nor
            // JSON-array tasks get no call at all.
            if (currentActivity != null && !currentActivity.isFinishing()) {
                if (task instanceof SuningJsonTask) {
                    onNetResult((SuningJsonTask) task, result);
                }
                if (task instanceof SuningJsonArrayTask) {
                    onNetResult((SuningJsonArrayTask) task, result);
                }
            }
        }
    };

    /**
     * 文件请求回调监听
     */
    private SuningFileTask.OnResultListener mFileNetResultLitener = new SuningFileTask.OnResultListener() {

        @Override
        public void onResult(SuningFileTask task, SuningNetResult result) {
            if (currentActivity != null && !currentActivity.isFinishing()) {
                onNetResult(task, result);
            }
        }
    };

    /**
     * 请求过程状态及界面回调监听
     */
    private SuningNetTask.LifecycleCallbacks mTaskLifecycleCallbacks = new SuningNetTask.LifecycleCallbacks() {

        @Override
        public <T> void onStart(SuningNetTask<T> task) {
            // Loading type 0 runs without a loading view. Type 1 shows it here and onFinished
            // hides it. Type 2 shows it here, but onFinished leaves it on screen.
            if (task.getLoadingType() == 0) {
                return;
            }

            showLoadingView(task.isLoadingCancelable());
        }

        @Override
        public <T> void onCanceled(SuningNetTask<T> task) {
            // Cancelling hides the loading view whatever the loading type, so a cancelled type 2
            // task does not leave it showing.
            hideLoadingView();
        }

        @Override
        public <T> void onFinished(SuningNetTask<T> task) {
            if (task.getLoadingType() == 2) {
                return;
            }

            hideLoadingView();
        }
    };

    /**
     * 请求过程状态及界面回调监听
     */
    private SuningFileTask.LifecycleCallbacks mFileTaskLifecycleCallbacks = new SuningFileTask.LifecycleCallbacks() {

        @Override
        public void onStart(SuningFileTask task) {
            if (task.getLoadingType() == 0) {
                return;
            }

            showLoadingView(task.isLoadingCancelable());
        }

        @Override
        public void onCanceled(SuningFileTask task) {
            hideLoadingView();
        }

        @Override
        public void onFinished(SuningFileTask task) {
            if (task.getLoadingType() == 2) {
                return;
            }

            hideLoadingView();
        }
    };

    /**
     * 执行网络请求前准备
     * @param task
     * @param <T>
     */
    public final <T> void executeNetTask(SuningNetTask<T> task) {
        // A null task is ignored. The listener and callbacks are set before execute so that both
        // the start event and the result come back to this object.
        if (task != null) {
            task.setOnResultListener(mNetResultLitener);
            task.setLifecycleCallbacks(mTaskLifecycleCallbacks);
            task.execute();
        }
    }

    /**
     * 执行文件请求前准备
     * @param task
     * @param <T>
     */
    public final <T> void executeNetTask(SuningFileTask task) {
        if (task != null) {
            task.setOnResultListener(mFileNetResultLitener);
            task.setLifecycleCallbacks(mFileTaskLifecycleCallbacks);
            task.execute();
        }
    }

    /**
     * 提示网络错误(显示错误提示界面)
     */
    public void showNetworkErrorToast() {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.showNetworkErrorToast();
        }


    }

    /**
     * 获取当前，需要判断是否为空
     * @return
     */
    public final SuningActivity getSuningActivity() {
        // The instanceof test is also false for null, so this returns null whenever no activity is
        // set.
        if (currentActivity instanceof SuningActivity) {
            return (SuningActivity) currentActivity;
        }
        return null;
    }

    /**
     * 网络回调，具体由各业务module实现
     * @param task
     * @param result
     */
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {}

    /**
     * 网络回调，具体由各业务module实现
     * @param task
     * @param result
     */
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {}

    /**
     * 网络回调，具体由各业务module实现
     * @param task
     * @param result
     */
    public void onNetResult(SuningFileTask task, SuningNetResult result) {}

    public void showLoadingView(boolean cancelable) {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.showLoadingView(cancelable);
        }
    }

    public void hideLoadingView() {
        SuningActivity activity = getSuningActivity();
        if (activity != null) {
            activity.hideLoadingView();
        }
    }

    /**
     * After this, results are dropped and loading-view calls do nothing until setActivity is
     * called again.
     */
    public void onDestory() {
        currentActivity = null;
    }
}
