package com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl;

/**
 * 收银页面的 presenter：页面创建后 onViewCreated，销毁时 onViewDestroyed。收款流程以 attach / detach
 * 接收，默认实现转给它们。扫码页以 attachView / detachView 通知页面的创建与销毁。
 */
public interface PayValidationCallback {

    default void onViewCreated() {
        attach();
    }

    default void onViewDestroyed() {
        detach();
    }

    default void attachView() {
        onViewCreated();
    }

    default void detachView() {
        onViewDestroyed();
    }

    default void attach() {
    }

    default void detach() {
    }
}
