/*
 * Wraps a server reply whose "data" object Gson maps to a CommentsDetailListBean, next to the
 * fields inherited from BaseRespBean.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class CommentsDetailListResult extends BaseRespBean {

    /**
     * Gson fills this from the JSON key "data". It stays null when the key is absent.
     */
    @SerializedName("data")
    private CommentsDetailListBean commentsListBean;


    public CommentsDetailListBean getCommentsListBean() {
        return commentsListBean;
    }

    public void setCommentsListBean(CommentsDetailListBean commentsListBean) {
        this.commentsListBean = commentsListBean;
    }


    @Override
    public String toString() {
        return "CommentsDetailListResult{" +
                "commentsListBean=" + commentsListBean +
                '}';
    }
}
