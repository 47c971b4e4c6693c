package com.mivaro.mobile.pscassistant.goods.search.bean;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

/**
 * 热搜词与搜索框的默认词
 */
public class MSTHotWordBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MSTHotWordBean{data=" + data + "}";
    }

    public static class DataBean {
        private List<String> hotWordList;
        private String defaultWord;

        public List<String> getHotWordList() {
            return hotWordList;
        }

        public void setHotWordList(List<String> hotWordList) {
            this.hotWordList = hotWordList;
        }

        public String getDefaultWord() {
            return defaultWord;
        }

        public void setDefaultWord(String defaultWord) {
            this.defaultWord = defaultWord;
        }

        @Override
        public String toString() {
            return "DataBean{hotWordList=" + hotWordList + ", defaultWord='" + defaultWord + "'}";
        }
    }
}
