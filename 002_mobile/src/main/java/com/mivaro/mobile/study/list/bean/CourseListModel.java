package com.mivaro.mobile.study.list.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表（栏目、搜索、已学、收藏、最近更新）。
 */
public class CourseListModel extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int totalCount;
        private int totalPageCount;
        private List<CourseVO> dataList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public List<CourseVO> getDataList() {
            return dataList;
        }

        public void setDataList(List<CourseVO> dataList) {
            this.dataList = dataList;
        }

        public static class CourseVO implements Serializable {
            private String courseId;
            private String courseName;
            private String imageUrl;
            private String learnedPerson;
            private String praiseNum;
            private String commentsNum;
            private String courseType;
            private String learnFlag;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getLearnedPerson() {
                return learnedPerson;
            }

            public void setLearnedPerson(String learnedPerson) {
                this.learnedPerson = learnedPerson;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getCommentsNum() {
                return commentsNum;
            }

            public void setCommentsNum(String commentsNum) {
                this.commentsNum = commentsNum;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getLearnFlag() {
                return learnFlag;
            }

            public void setLearnFlag(String learnFlag) {
                this.learnFlag = learnFlag;
            }

            /** learnFlag 为 "1" 表示已学过 */
            public boolean isStudyed() {
                return "1".equals(learnFlag);
            }

            /** courseType 为 "1" 表示视频课件 */
            public boolean isVideoCourse() {
                return "1".equals(courseType);
            }
        }
    }
}
