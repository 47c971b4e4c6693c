package com.mivaro.mobile.study.lesson.constant;

/**
 * 精选好课常量类
 */

public class LessonConstants {
    //获取链接
    public static final int TASK_LESSON_LINK_ID = 1;
    //获取课程列表
    public static final int TASK_GOOD_LESSON__ID = 2;
}
