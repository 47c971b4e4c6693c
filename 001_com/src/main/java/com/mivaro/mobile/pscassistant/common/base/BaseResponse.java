package com.mivaro.mobile.pscassistant.common.base;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 接口返回的公共部分：返回码（"000000"为成功）与提示信息。与 BaseRespBean 是同一个类，字段在那里。
 */
public class BaseResponse extends BaseRespBean {
}
