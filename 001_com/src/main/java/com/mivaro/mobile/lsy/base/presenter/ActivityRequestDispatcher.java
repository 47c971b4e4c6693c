package com.mivaro.mobile.lsy.base.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;

/**
 * 绑定页面后发出请求的一方（RequestDispatcher 实现）：请求期间由页面显示加载框。
 */
public interface ActivityRequestDispatcher {
    void setActivity(SuningLsyBaseActivity activity);

    void sendRequest(SuningNetTask<?> task);
}
