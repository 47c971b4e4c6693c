package com.mivaro.mobile.pscassistant.workbench.coupons.model;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;

/**
 * 券模块各 model 的共同部分：请求带上任务号交给页面的 presenter 发出，结果回到 presenter 的 onNetResult。
 */
abstract class CouponModelSupport {
    protected final RequestDispatcher dispatcher;

    CouponModelSupport(RequestDispatcher dispatcher, Object context) {
        this.dispatcher = dispatcher;
        if (dispatcher != null && context instanceof SuningLsyBaseActivity && dispatcher.getActivity() == null) {
            dispatcher.attachActivity((SuningLsyBaseActivity) context);
        }
    }

    protected void send(SuningNetTask<?> task, int id) {
        task.setId(id);
        if (dispatcher != null) {
            dispatcher.executeTask(task);
        }
    }
}
