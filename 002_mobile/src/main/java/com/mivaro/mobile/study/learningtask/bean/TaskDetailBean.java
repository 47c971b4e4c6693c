/*
 * Holds the parsed task-detail response: a data object with task fields and a list of groups, each
 * group holding its own list of course or exam entries. LearningDetailTask fills it from JSON and
 * passes on only the data object.
 */
package com.mivaro.mobile.study.learningtask.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.util.List;

public class TaskDetailBean  extends BaseRespBean {

    public DataBean data;


    public static class DataBean {
        public String finishedPerson;
        public String learningNum;
        public int taskCode;
        public String imageUrl;
        public String progress;
        public String status;
        public String taskName;

        /**
         * Two levels of nesting: each group in this list wraps its own list of entries, so walking
         * every entry needs two loops.
         */
        public List<DetailLearningExamVOBean> detailLearningExamandCourseGroup;

        public static class DetailLearningExamVOBean {

            public List<DetailLearningCourseVOBean> detailLearningExamandCourseVO;

            /**
             * One course or exam entry; which of the two status fields is relevant depends on the
             * kind flag below.
             */
            public static class DetailLearningCourseVOBean {
                public String examStatus;
                public String courseStatus;
                //  COURSE-课件  EXAM_COURSE-子课程，习题 EXAM-部门考试
                public String examOrCourseFlag;
                public String examOrCourseCode;
                public String examOrCourseName;

                public String courseType;
                //[在线讲座,内训,外训]
            }
        }
    }
}
