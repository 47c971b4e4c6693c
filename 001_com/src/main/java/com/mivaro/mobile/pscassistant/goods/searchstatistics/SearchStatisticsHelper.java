package com.mivaro.mobile.pscassistant.goods.searchstatistics;

/**
 * 搜索来源的统计状态（全局一份）：事件号、来源（搜索框、历史、联想、热词、分类、扫码）、
 * 搜索方式（改写、纠错）与当前词
 */
public class SearchStatisticsHelper {
    private static final SearchStatisticsHelper INSTANCE = new SearchStatisticsHelper();

    private String eventCode = "";
    private String source = "";
    private String searchType = "";
    private String keyword = "";

    private SearchStatisticsHelper() {
    }

    public static SearchStatisticsHelper getInstance() {
        return INSTANCE;
    }

    public SearchStatisticsHelper setEventCode(String eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public SearchStatisticsHelper setSource(String source) {
        this.source = source;
        return this;
    }

    public SearchStatisticsHelper setSearchSource(String source) {
        return setSource(source);
    }

    public SearchStatisticsHelper setSearchType(String searchType) {
        this.searchType = searchType;
        return this;
    }

    public SearchStatisticsHelper setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchStatisticsHelper setSearchKeyword(String keyword) {
        return setKeyword(keyword);
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getSourceType() {
        return source;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getKeyword() {
        return keyword;
    }
}
