package com.mivaro.mobile.lsy.base.mvp.view;

/**
 * MVP 中的 View：由页面实现，presenter 经它更新界面。
 */
public interface BaseView {
}
