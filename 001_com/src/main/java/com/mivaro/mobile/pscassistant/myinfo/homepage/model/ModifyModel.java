package com.mivaro.mobile.pscassistant.myinfo.homepage.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 修改个人资料（头像、姓名、手机号）的结果
 */
public class ModifyModel extends BaseRespBean {
}
