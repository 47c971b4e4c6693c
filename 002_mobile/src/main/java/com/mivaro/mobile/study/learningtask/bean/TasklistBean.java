/*
 * Holds the parsed task-list response: counts of unfinished and finished tasks as strings, plus
 * one page of task summaries. LearningTask fills it from JSON and forwards only the data object.
 */
package com.mivaro.mobile.study.learningtask.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.util.List;

public class TasklistBean  extends BaseRespBean {

    public DataBean data;


    public static class DataBean {
        /**
         * unfinishedNum : 进行中任务数量
         * finishedNum : 已完成任务数量
         */

        public String unfinishedNum;
        public String finishedNum;
        /**
         * imageUrl : 学习任务图片
         * progress : 完成度
         * status : 已结束，进行中
         */

        public List<StudyTaskInfoListBean> studyTaskInfoList;

        /**
         * One summary row of the list; every field, progress included, arrives as a string.
         */
        public static class StudyTaskInfoListBean {
            public String finishedPerson;
            public String name;
            public String id;
            public String imageUrl;
            public String progress;
            public String status;
        }
    }
}
