package com.mivaro.mobile.lsy.base.net;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.RequestCallback;
import com.mivaro.mobile.lsy.base.RequestResultListener;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.dispatch.CallbackRequestDispatcher;
import com.mivaro.mobile.lsy.base.presenter.ActivityRequestDispatcher;
import com.mivaro.mobile.lsy.base.task.TaskDispatcher;

/**
 * 发出网络任务并接收结果的一方：executeTask（sendRequest / dispatch 同）执行任务，
 * 绑定了页面时由页面显示加载框，设了请求回调时由回调 showLoading / hideLoading / onLoadComplete。
 * 结果回到主线程后按任务种类交给 onTaskResult / onJsonResult / onJsonTaskResult / onNetResult（JSON 对象任务）
 * 或 onJsonArrayResult / onJsonArrayTaskResult / onArrayTaskResult / onTaskResult / onNetArrayResult / onNetResult
 * （JSON 数组任务）。页面已关闭时结果被丢弃。
 */
public abstract class RequestDispatcher implements CallbackRequestDispatcher, ActivityRequestDispatcher, TaskDispatcher {
    private SuningLsyBaseActivity activity;
    private RequestCallback callback;

    private final SuningNetTask.OnResultListener resultListener = new SuningNetTask.OnResultListener() {
        @Override
        public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
            if (activity != null && activity.isFinishing()) {
                return;
            }
            if (callback != null) {
                callback.hideLoading();
                callback.onLoadComplete();
            }
            dispatchResult(task, result);
        }
    };

    public void attachActivity(SuningLsyBaseActivity activity) {
        this.activity = activity;
    }

    public void attach(SuningLsyBaseActivity activity) {
        attachActivity(activity);
    }

    public void detachActivity() {
        this.activity = null;
    }

    @Override
    public void setActivity(SuningLsyBaseActivity activity) {
        attachActivity(activity);
    }

    @Override
    public void bindActivity(SuningLsyBaseActivity activity) {
        attachActivity(activity);
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setResultListener(RequestResultListener listener) {
        setCallback(listener);
    }

    public Activity getActivity() {
        return activity;
    }

    public SuningLsyBaseActivity getSuningActivity() {
        return activity;
    }

    /** 显示加载框：绑定了页面时由页面显示，否则交给请求回调 */
    public void showLoading(boolean cancelable) {
        if (activity != null) {
            activity.showLoadingView(cancelable);
        } else if (callback != null) {
            callback.showLoading();
        }
    }

    public void hideLoading() {
        if (activity != null) {
            activity.hideLoadingView();
        } else if (callback != null) {
            callback.hideLoading();
        }
    }

    public <T> void executeTask(SuningNetTask<T> task) {
        if (task == null) {
            return;
        }
        task.setOnResultListener(resultListener);
        if (callback != null) {
            callback.showLoading();
        }
        if (activity != null) {
            activity.executeNetTask(task, resultListener);
        } else {
            task.execute();
        }
    }

    public void execute(SuningNetTask<?> task) {
        executeTask(task);
    }

    @Override
    public void sendRequest(SuningNetTask<?> task) {
        executeTask(task);
    }

    @Override
    public void dispatch(SuningNetTask<?> task) {
        executeTask(task);
    }

    protected <T> void dispatchResult(SuningNetTask<T> task, SuningNetResult result) {
        if (task instanceof SuningJsonTask) {
            SuningJsonTask jsonTask = (SuningJsonTask) task;
            onTaskResult(jsonTask, result);
            onJsonResult(jsonTask, result);
            onJsonTaskResult(jsonTask, result);
            onNetResult(jsonTask, result);
        } else if (task instanceof SuningJsonArrayTask) {
            SuningJsonArrayTask arrayTask = (SuningJsonArrayTask) task;
            onJsonArrayResult(arrayTask, result);
            onJsonArrayTaskResult(arrayTask, result);
            onArrayTaskResult(arrayTask, result);
            onTaskResult(arrayTask, result);
            onNetArrayResult(arrayTask, result);
            onNetResult(arrayTask, result);
        }
    }

    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
    }

    public void onJsonResult(SuningJsonTask task, SuningNetResult result) {
    }

    public void onJsonTaskResult(SuningJsonTask task, SuningNetResult result) {
    }

    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
    }

    public void onJsonArrayResult(SuningJsonArrayTask task, SuningNetResult result) {
    }

    public void onJsonArrayTaskResult(SuningJsonArrayTask task, SuningNetResult result) {
    }

    public void onArrayTaskResult(SuningJsonArrayTask task, SuningNetResult result) {
    }

    public void onTaskResult(SuningJsonArrayTask task, SuningNetResult result) {
    }

    public void onNetArrayResult(SuningJsonArrayTask task, SuningNetResult result) {
    }

    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
    }
}
