package com.mivaro.mobile.study.learningfiles.bean;

import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 回复我的评论。
 */
public class ReplyMeInfo extends BaseRespBean {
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
            public String replyId;
            public String myCommentId;
            private String replyHeadUrl;
            private String replyPersonName;
            private String replyContent;
            private String myCommentContent;
            private String courseId;
            private String courseName;
            private String createTime;
            private String unReadFlag;

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getMyCommentId() {
                return myCommentId;
            }

            public void setMyCommentId(String myCommentId) {
                this.myCommentId = myCommentId;
            }

            public String getReplyHeadUrl() {
                return replyHeadUrl;
            }

            public void setReplyHeadUrl(String replyHeadUrl) {
                this.replyHeadUrl = replyHeadUrl;
            }

            public String getReplyPersonName() {
                return replyPersonName;
            }

            public void setReplyPersonName(String replyPersonName) {
                this.replyPersonName = replyPersonName;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getMyCommentContent() {
                return myCommentContent;
            }

            public void setMyCommentContent(String myCommentContent) {
                this.myCommentContent = myCommentContent;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUnReadFlag() {
                return unReadFlag;
            }

            public void setUnReadFlag(String unReadFlag) {
                this.unReadFlag = unReadFlag;
            }
        }
    }
}
