package com.mivaro.oneplayer.control.control.own.ad;

/**
 * 中插广告控制
 */
public interface IMidAdControl extends IAdControl {
}
