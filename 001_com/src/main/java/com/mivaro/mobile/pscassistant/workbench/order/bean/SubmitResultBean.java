/*
 * Adds no fields to BaseRespBean and only gives submit responses a distinct type.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class SubmitResultBean extends BaseRespBean {
}
