package com.mivaro.mobile.study.learningfiles.bean;

import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程的评论列表。
 */
public class MainCommentsListResult extends BaseRespBean {
    @SerializedName("data")
    private DataBean dataBean;

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean implements Serializable {
        private int totalCount;
        private int totalPageCount;
        private List<MainCommentsListBean> commentsListBeanList;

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

        public List<MainCommentsListBean> getCommentsListBeanList() {
            return commentsListBeanList;
        }

        public void setCommentsListBeanList(List<MainCommentsListBean> commentsListBeanList) {
            this.commentsListBeanList = commentsListBeanList;
        }
    }
}
