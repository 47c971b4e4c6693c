package com.mivaro.mobile.study.common.config;

import com.mivaro.mobile.study.common.bean.UOMBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务异常监控：任务类名到监控配置的对照，未登记的任务不上报。
 */
public class UOMConfig {
    public static final Map<String, UOMBean> umoBeans = new HashMap<String, UOMBean>();
}
