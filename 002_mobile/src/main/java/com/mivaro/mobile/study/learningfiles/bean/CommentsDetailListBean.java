package com.mivaro.mobile.study.learningfiles.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论的回复列表。
 */
public class CommentsDetailListBean implements Serializable {
    private int totalCount;
    private List<MainCommentsListBean> commentsListBeanList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<MainCommentsListBean> getCommentsListBeanList() {
        return commentsListBeanList;
    }

    public void setCommentsListBeanList(List<MainCommentsListBean> commentsListBeanList) {
        this.commentsListBeanList = commentsListBeanList;
    }
}
