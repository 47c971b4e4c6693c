package com.mivaro.mobile.lsy.base.dispatch;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.RequestResultListener;

/**
 * 发出请求并把请求过程告诉结果监听的一方（RequestDispatcher 实现）。
 */
public interface CallbackRequestDispatcher {
    void setResultListener(RequestResultListener listener);

    void sendRequest(SuningNetTask<?> task);
}
