package com.mivaro.detect.service;

import android.content.Context;
import android.view.MotionEvent;

import com.mivaro.mmds.EventCollector;
import com.mivaro.mmds.EventRecord;

/**
 * 风控采集：页面的每个触摸事件记为一条操作记录（种类 1 触摸）交给 EventCollector。
 */
public class DetectHandler {
    private static final int TYPE_TOUCH = 1;

    public DetectHandler(Context context) {
    }

    public void invoke(MotionEvent event) {
        if (event == null) {
            return;
        }
        EventCollector.getInstance().addEvent(new EventRecord(System.currentTimeMillis(), TYPE_TOUCH,
                event.getActionMasked(), 0, (int) event.getRawX(), (int) event.getRawY(), -1));
    }
}
