package com.mivaro.mobile.study.learningtask;

/**
 * 学习任务详情回调
 */
public interface ExzaCallBack {
    /**
     * Called on a row click. Course rows pass their code and course type, exam rows go to
     * checkExam with their code only.
     */
    public void getLessonLink(String courseId,String courseType);//获取课件链接  课件ID
    public void checkExam(String examCode);//获取考试链接 考试ID
}
