package com.mivaro.mobile.pscassistant.common.config;

import com.mivaro.mobile.lsy.base.bean.UOMBean;

import java.util.HashMap;
import java.util.Map;

/**
 * UOM 业务异常上报配置：业务类型 -> 上报所需的模块、页面与错误码
 */
public class UomConfig {
    public static Map<String, UOMBean> uomBeans = new HashMap<>();
}
