package com.mivaro.service.ebuy.service.statistics;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 交给行为分析统计的事件。
 */
public class SAStatisticsEvent extends SuningEvent {
    public SAStatisticsEvent(int id) {
        super(id);
    }
}
