package com.mivaro.oneplayer.control.control.own.ad;

/**
 * 后贴广告控制
 */
public interface IEndAdControl extends IAdControl {
}
