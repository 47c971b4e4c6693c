/*
 * Wraps a paged comment-list reply: Gson maps "data" into the nested Data class. Data carries the
 * total item and page counts as strings, plus the CommentsListBean entries found under "dataList".
 * Setters return their own object, so a Data and its result can be built in one chained
 * expression.
 */
package com.mivaro.mobile.study.learningfiles.bean;

import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.study.common.bean.BaseRespBean;

import java.util.List;

public class CommentsListResult extends BaseRespBean {

    @Override
    public String toString() {
        return "CommentsListResult{" +
                "mData=" + mData +
                '}';
    }

    /**
     * The annotation applies to mData despite the blank line between them, and the JSON key "data"
     * fills it.
     */
    @SerializedName("data")

    private Data mData;

    public Data getData() {
        return mData;
    }

    public CommentsListResult setData(Data data) {
        mData = data;
        return this;
    }

    public static class Data {


        /**
         * The counts stay strings as sent, so callers must parse them before doing arithmetic. A
         * missing key leaves them null.
         */
        @SerializedName("totalCount")
        private String totalCount;

        @SerializedName("totalPageCount")
        private String totalPageCount;

        @SerializedName("dataList")
        private List<CommentsListBean> mListBean;

        @Override
        public String toString() {
            return "Data{" +
                    "totalCount='" + totalCount + '\'' +
                    ", totalPageCount='" + totalPageCount + '\'' +
                    ", mListBean=" + mListBean +
                    '}';
        }

        public String getTotalCount() {
            return totalCount;
        }

        public Data setTotalCount(String totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public String getTotalPageCount() {
            return totalPageCount;
        }

        public Data setTotalPageCount(String totalPageCount) {
            this.totalPageCount = totalPageCount;
            return this;
        }

        public List<CommentsListBean> getListBean() {
            return mListBean;
        }

        public Data setListBean(List<CommentsListBean> listBean) {
            mListBean = listBean;
            return this;
        }
    }
}
