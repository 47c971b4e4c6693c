package com.mivaro.mobile.pscassistant.common.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 接口返回的公共部分：返回码（"000000"为成功）与提示信息
 */
public class NetResult2 extends BaseRespBean {
}
