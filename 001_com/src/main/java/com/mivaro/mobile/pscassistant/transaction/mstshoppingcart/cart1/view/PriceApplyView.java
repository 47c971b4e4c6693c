package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;

/**
 * 改价（旧购物车）：申请授权与查询授权状态
 */
public interface PriceApplyView extends BaseView {
    void onLoadStart();

    void onLoadFinish();

    void onApplyCreated(String applyId);

    void showToast();

    void onApplyResult(String statusStr, String authType);

    void resetApplyState();

    void closePage();

    void closeOnError();
}
