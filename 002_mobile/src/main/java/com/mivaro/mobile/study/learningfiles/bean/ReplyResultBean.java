/*
 * Types a reply-post response carrying only BaseRespBean's inherited fields.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class ReplyResultBean extends BaseRespBean{
}
