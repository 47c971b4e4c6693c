package com.mivaro.mobile.pscassistant.myinfo.homepage.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 修改密码的结果
 */
public class MSTMyinfoChangePsdModel extends BaseRespBean {
}
