/*
 * Holds the task id that tags talent-share requests, so the presenter can match their replies.
 */
package com.mivaro.mobile.study.talent.constant;

public interface TalentConstant {
    // 达人分享请求的任务 id
    int TASK_TANTENT_SHARE = 1;
}
