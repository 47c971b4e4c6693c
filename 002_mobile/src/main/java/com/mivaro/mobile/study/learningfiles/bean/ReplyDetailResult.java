/*
 * Wraps a reply-detail response whose "data" object Gson maps to a MainCommentsListBean.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.study.common.bean.BaseRespBean;

public class ReplyDetailResult extends BaseRespBean {

    @SerializedName("data")
    private MainCommentsListBean dataBean;

    public MainCommentsListBean getDataBean() {
        return dataBean;
    }

    /**
     * Returns this so setting the data can be chained with other calls on the result; passing null
     * clears it.
     */
    public ReplyDetailResult setDataBean(MainCommentsListBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    @Override
    public String toString() {
        return "ReplyDetailResult{" +
                "dataBean=" + dataBean +
                '}';
    }
}
