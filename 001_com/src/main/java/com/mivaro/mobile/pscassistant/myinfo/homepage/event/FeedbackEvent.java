package com.mivaro.mobile.pscassistant.myinfo.homepage.event;

import com.mivaro.service.ebuy.service.base.SuningEvent;

/**
 * 待评价反馈数有了新值
 */
public class FeedbackEvent extends SuningEvent {
    private final int count;

    public FeedbackEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
