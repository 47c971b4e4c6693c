package com.mivaro.mobile.study.learningfiles.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的评论：我评论过的课程。
 */
public class CourseCommentsBean extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String totalCount;
        private String totalPageCount;
        private List<CourseCommentVO> dataList;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(String totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public List<CourseCommentVO> getDataList() {
            return dataList;
        }

        public void setDataList(List<CourseCommentVO> dataList) {
            this.dataList = dataList;
        }

        public static class CourseCommentVO implements Serializable {
            private String courseCommentId;
            private String courseId;
            private String courseName;
            private String commentContent;
            private String userName;
            private String headPhotoUrl;
            private String createTime;

            public String getCourseCommentId() {
                return courseCommentId;
            }

            public void setCourseCommentId(String courseCommentId) {
                this.courseCommentId = courseCommentId;
            }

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

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadPhotoUrl() {
                return headPhotoUrl;
            }

            public void setHeadPhotoUrl(String headPhotoUrl) {
                this.headPhotoUrl = headPhotoUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
