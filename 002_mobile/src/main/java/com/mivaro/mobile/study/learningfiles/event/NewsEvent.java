package com.mivaro.mobile.study.learningfiles.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 学习档案的消息（回复、点赞）有变化。
 */
public class NewsEvent extends SuningEvent {
}
