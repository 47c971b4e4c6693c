package com.mivaro.mobile.lsy.base.task;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;

/**
 * 绑定页面后派发任务的一方（RequestDispatcher 实现）。
 */
public interface TaskDispatcher {
    void bindActivity(SuningLsyBaseActivity activity);

    void dispatch(SuningNetTask<?> task);
}
