/*
 * A callback through which task-list fragments report task counts to their host and obtain the
 * host Activity.
 */
package com.mivaro.mobile.study.learningtask;

import android.app.Activity;

/**
 * 更新学习任务个数
 */
public interface CallBackValue {
    public void updateTaskNum(String unfinishedNum,String finishedNum);
// 获取宿主Activity
    public Activity gotThat ();
}
