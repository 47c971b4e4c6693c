package com.mivaro.mobile.study.list.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;

/**
 * 搜索历史。
 */
public class PSCHistoryModel extends BaseRespBean {
}
