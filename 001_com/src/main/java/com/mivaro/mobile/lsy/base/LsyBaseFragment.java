package com.mivaro.mobile.lsy.base;

/**
 * 不带 presenter 的 Fragment 基类。
 */
public class LsyBaseFragment extends BaseFragment<Object> {
}
