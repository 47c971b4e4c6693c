package com.mivaro.mobile.study.learningfiles.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;

/**
 * 只带结果码的应答。
 */
public class CommonResp extends BaseRespBean {
}
