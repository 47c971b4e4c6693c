package com.mivaro.mobile.study.base.main.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;

/**
 * 首页新手引导是否已看过。
 */
public class CheckGuideBean extends BaseRespBean {
}
