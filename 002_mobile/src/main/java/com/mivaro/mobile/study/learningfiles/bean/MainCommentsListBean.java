package com.mivaro.mobile.study.learningfiles.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条评论或回复；childReplyBeanList 是它下面的回复。
 */
public class MainCommentsListBean implements Serializable {
    private String commentId;
    private String content;
    private String authorName;
    private String authorHeadUrl;
    private String snCustNum;
    private String createTime;
    private int praiseNum;
    private String praiseFlag;
    private String targetId;
    private String targetUserName;
    private List<MainCommentsListBean> childReplyBeanList;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorHeadUrl() {
        return authorHeadUrl;
    }

    public void setAuthorHeadUrl(String authorHeadUrl) {
        this.authorHeadUrl = authorHeadUrl;
    }

    public String getSnCustNum() {
        return snCustNum;
    }

    public void setSnCustNum(String snCustNum) {
        this.snCustNum = snCustNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getPraiseFlag() {
        return praiseFlag;
    }

    public void setPraiseFlag(String praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public List<MainCommentsListBean> getChildReplyBeanList() {
        return childReplyBeanList;
    }

    public void setChildReplyBeanList(List<MainCommentsListBean> childReplyBeanList) {
        this.childReplyBeanList = childReplyBeanList;
    }
}
