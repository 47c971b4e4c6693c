/*
 * Request ids set on tasks so that the presenters can tell which response arrived.
 */
package com.mivaro.mobile.study.learningtask.constant;

public class TaskConstant {
    /**
     * task id 请求合集
     */
    public static final int	TASK_ID_GET_TASK_LIST = 818;
    public static final int	TASK_ID_GET_TASK_DETAIL = 828;
}
