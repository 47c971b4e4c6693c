/*
 * Types a delete reply that carries only BaseRespBean's inherited fields.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class DeleteResultBean extends BaseRespBean{
}
