/*
 * Holds shared task IDs for requests, a page size, and string IDs for actions on comments and
 * replies.
 */
package com.mivaro.mobile.study.learningfiles.constant;

public class Constant {
    public final static int TASK_ID_GET_NEWS_COUNT_TASK_LIST = 0;
    public final static int TASK_ID_GET_REPLY_lIST_TASK = 1;
    public final static int TASK_ID_GET_PRAISE_TASK = 2;
    public final static int TASK_ID_GET_COMMENYS_TASK = 3;
    /**
     * Values repeat across names: CAI equals GET_COMMENYS_TASK at 3, ZAN equals GET_PRAISE_TASK at
     * 2, and GET_MY_COMMENTS_LIST equals GET_REPLY_lIST_TASK at 1. Any code matching on these ints
     * sees each pair as one ID.
     */
    public final static int TASK_ID_CAI = 3;
    public final static int TASK_ID_ZAN = 2;
    public final static int TASK_ID_GET_MY_REPLY_TASK = 4;
    public final static int TASK_ID_POST_DO_REPLY_TASK = 5;
    public final static int TASK_ID_POST_DO_DELETE_TASK = 6;
    public final static int TASK_ID_GET_MY_COMMENTS_LIST = 1;
    public final static int TASK_ID_GET_COMMENT_DETAIL = 1002;
    public final static int TASK_ID_GET_COMMENT_LIST = 1001;
    public final static int TASK_ID_COURSE_COMMENT_MAIN = 1003;
    public final static int TASK_ID_REPLY_COMMENT_MAIN = 1004;
    public final static int TASK_ID_GET_ALL_REPLY_LIST = 1005;
    public final static String PAGE_NUM = "20";
    /**
     * Shares 1005 with TASK_ID_GET_ALL_REPLY_LIST.
     */
    public final static int TASK_ID_COLLECT_COURSE = 1005;

    public final static int TASK_ID_ALL_REPLY_ZAN = 1006;

    public final static int TASK_ID_ALL_REPLY_DELETE = 1007;

    public final static int TASK_ID_ALL_REPLY_REPLY = 1008;

    public final static int TASK_ID_ALL_REPLY_DETAIL = 1009;

    /**
     * These string IDs are text, so they never equal the int task IDs with the same digits.
     */
    public final static String ID_MIAN_ZAN = "1001";
    public final static String ID_TO_REPLY_DETAIL = "1002";
    public final static String ID_TO_REPLY_ZAN = "1003";
    public final static String ID_TO_REPLY_DELETE = "1004";
    public final static String ID_TO_REPLY_REPLY = "1005";
}
