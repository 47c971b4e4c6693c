/*
 * Fragment counterpart of the activity task helper. executeNetTask attaches this object's result
 * listener and lifecycle callbacks before running a JSON, JSON-array or file task. Results reach
 * the empty onNetResult overloads, which subclasses override, but only while the fragment is set,
 * added and not detached. The lifecycle callbacks drive the fragment's loading view according to
 * the task's loading type. onDestory clears the fragment so later callbacks do nothing.
 */
package com.mivaro.mobile.study.common.network;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningFileTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.study.SuningFragment;

public class PSCFragmentNetTask {

    /**
     * Set by setFragment and cleared by onDestory; every callback checks it for null first.
     */
    private SuningFragment currentFragment;

    public void setFragment(SuningFragment fragment) {
        currentFragment = fragment;
    }

    /**
     * 网络请求回调监听
     */
    private SuningNetTask.OnResultListener mNetResultLitener = new SuningNetTask.OnResultListener() {

        @Override
        public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
            // The isAdded and isDetached checks keep results away from a fragment that is not
            // attached. Tasks that are neither JSON nor JSON-array tasks get no call.
            if (currentFragment != null && currentFragment.isAdded() && !currentFragment.isDetached()) {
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
            if (currentFragment != null && currentFragment.isAdded() && !currentFragment.isDetached()) {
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
            // Type 0 shows no loading view. Type 2 shows one here, but onFinished leaves it up, so
            // only onCanceled or another hideLoadingView call removes it.
            if (task.getLoadingType() == 0) {
                return;
            }

            showLoadingView(task.isLoadingCancelable());
        }

        @Override
        public <T> void onCanceled(SuningNetTask<T> task) {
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
        // A null task is ignored. The listener and callbacks are attached before execute so the
        // start event and the result come back here.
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
        // Unlike the loading calls, this checks only for null, not whether the fragment is added
        // or resumed.
        if (currentFragment != null) {
            currentFragment.showNetworkErrorToast();
        }
    }

    /**
     * 网络回调，具体业务中实现
     * @param task
     * @param result
     */
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        
    }

    /**
     * 网络回调，具体业务中实现
     * @param task
     * @param result
     */
    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {

    }

    /**
     * 网络回调，具体业务中实现
     * @param task
     * @param result
     */
    public void onNetResult(SuningFileTask task, SuningNetResult result) {

    }

    public void showLoadingView(boolean cancelable) {
        // Showing needs a resumed fragment, but hiding needs only a fragment. A loading view can
        // therefore still be hidden after the fragment pauses, while a task started during a pause
        // shows none.
        if (currentFragment != null && currentFragment.isResumed()) {
            currentFragment.showLoadingView(cancelable);
        }
    }

    public void hideLoadingView() {
        if (currentFragment != null) {
            currentFragment.hideLoadingView();
        }
    }

    /**
     * Afterwards, results are dropped and every loading or error call does nothing until
     * setFragment runs again.
     */
    public void onDestory() {
        currentFragment = null;
    }
}
