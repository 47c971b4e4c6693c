package com.mivaro.mobile.lsy.base.net;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;

/**
 * 发出网络任务并接收结果的一方：executeTask 执行任务（绑定了页面时由页面显示加载框），
 * 结果回到主线程后按任务种类交给 onTaskResult / onJsonResult / onNetResult（JSON 对象任务）
 * 或 onJsonArrayResult / onJsonArrayTaskResult / onNetResult（JSON 数组任务）。
 * 页面已关闭时结果被丢弃。
 */
public abstract class RequestDispatcher {
    private SuningLsyBaseActivity activity;

    private final SuningNetTask.OnResultListener resultListener = new SuningNetTask.OnResultListener() {
        @Override
        public <T> void onResult(SuningNetTask<T> task, SuningNetResult result) {
            if (activity != null && activity.isFinishing()) {
                return;
            }
            dispatchResult(task, result);
        }
    };

    public void attachActivity(SuningLsyBaseActivity activity) {
        this.activity = activity;
    }

    public void detachActivity() {
        this.activity = null;
    }

    public Activity getActivity() {
        return activity;
    }

    public SuningLsyBaseActivity getSuningActivity() {
        return activity;
    }

    public <T> void executeTask(SuningNetTask<T> task) {
        if (task == null) {
            return;
        }
        task.setOnResultListener(resultListener);
        if (activity != null) {
            activity.executeNetTask(task, resultListener);
        } else {
            task.execute();
        }
    }

    protected <T> void dispatchResult(SuningNetTask<T> task, SuningNetResult result) {
        if (task instanceof SuningJsonTask) {
            SuningJsonTask jsonTask = (SuningJsonTask) task;
            onTaskResult(jsonTask, result);
            onJsonResult(jsonTask, result);
            onNetResult(jsonTask, result);
        } else if (task instanceof SuningJsonArrayTask) {
            SuningJsonArrayTask arrayTask = (SuningJsonArrayTask) task;
            onJsonArrayResult(arrayTask, result);
            onJsonArrayTaskResult(arrayTask, result);
            onNetResult(arrayTask, result);
        }
    }

    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
    }

    public void onJsonResult(SuningJsonTask task, SuningNetResult result) {
    }

    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
    }

    public void onJsonArrayResult(SuningJsonArrayTask task, SuningNetResult result) {
    }

    public void onJsonArrayTaskResult(SuningJsonArrayTask task, SuningNetResult result) {
    }

    public void onNetResult(SuningJsonArrayTask task, SuningNetResult result) {
    }
}
