package com.mivaro.mobile.pscassistant.ebuydetail.listener;

import android.os.Bundle;

/**
 * 易购商品详情里各控件的动作（如 33 收益详情、34 支付、1001 返回、1005 重新加载、1025 反馈），交给页面处理
 */
public interface OnDetailActionListener {

    void onDetailAction(int actionId, Bundle extra);

    default void onAction(int actionId, Bundle extra) {
        onDetailAction(actionId, extra);
    }
}
