package com.mivaro.mobile.study.learningfiles.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的回复。
 */
public class MyReplyBean extends BaseRespBean {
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
        private List<ReplyBean> dataList;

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

        public List<ReplyBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<ReplyBean> dataList) {
            this.dataList = dataList;
        }

        public static class ReplyBean implements Serializable {
            private String myReplyId;
            private String replyId;
            private String courseId;
            private String courseName;
            private String myReplyContent;
            private String toReplyContent;
            private String replyPersonName;
            private String userName;
            private String headPhotoUrl;
            private String createTime;

            public String getMyReplyId() {
                return myReplyId;
            }

            public void setMyReplyId(String myReplyId) {
                this.myReplyId = myReplyId;
            }

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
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

            public String getMyReplyContent() {
                return myReplyContent;
            }

            public void setMyReplyContent(String myReplyContent) {
                this.myReplyContent = myReplyContent;
            }

            public String getToReplyContent() {
                return toReplyContent;
            }

            public void setToReplyContent(String toReplyContent) {
                this.toReplyContent = toReplyContent;
            }

            public String getReplyPersonName() {
                return replyPersonName;
            }

            public void setReplyPersonName(String replyPersonName) {
                this.replyPersonName = replyPersonName;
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
