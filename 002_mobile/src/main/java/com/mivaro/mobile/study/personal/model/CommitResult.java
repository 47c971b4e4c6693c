package com.mivaro.mobile.study.personal.model;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;

/**
 * 提交个人资料的应答。
 */
public class CommitResult extends BaseRespBean {
}
