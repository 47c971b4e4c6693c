/*
 * Task ids the repository stamps on each request and the presenters switch on in onNetResult;
 * values must stay distinct.
 */
package com.mivaro.mobile.study.professional.constant;

public class ProfessinalConstants {
    public final static int TASK_PROFESSINAL_DETAIL_ID = 1;
    public final static int TASK_PROFESSINAL_JOIN_ID = 2;
    public final static int TASK_PROFESSINAL_MINE_ID = 3;
    public final static int TASK_LESSON_LINK_ID = 4;
    public final static int TASK_LESSON_CHECK_EXAM_ID = 5;
}
