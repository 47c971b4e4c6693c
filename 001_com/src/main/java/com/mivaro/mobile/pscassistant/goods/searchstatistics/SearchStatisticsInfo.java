package com.mivaro.mobile.pscassistant.goods.searchstatistics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 当前这次搜索的统计信息（全局一份）：怎么搜的、搜了什么、筛选与排序、结果数。
 * 由搜索页、分类页与列表页各自填入，列表页出结果时上报。
 */
public class SearchStatisticsInfo {
    private static final SearchStatisticsInfo INSTANCE = new SearchStatisticsInfo();

    private String searchType = "";
    private String keyWord = "";
    private String zsSearchType = "";
    private String zskeyWord = "";
    private String tgsearchType = "";
    private String tgkeyword = "";
    private String result = "";

    private SearchStatisticsInfo() {
    }

    public static SearchStatisticsInfo getInstance() {
        return INSTANCE;
    }

    public SearchStatisticsInfo setSearchType(String searchType) {
        this.searchType = searchType;
        return this;
    }

    public SearchStatisticsInfo setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        return this;
    }

    public SearchStatisticsInfo setZsSearchType(String zsSearchType) {
        this.zsSearchType = zsSearchType;
        return this;
    }

    public SearchStatisticsInfo setZskeyWord(String zskeyWord) {
        this.zskeyWord = zskeyWord;
        return this;
    }

    public SearchStatisticsInfo setTgsearchType(String tgsearchType) {
        this.tgsearchType = tgsearchType;
        return this;
    }

    public SearchStatisticsInfo setTgkeyword(String tgkeyword) {
        this.tgkeyword = tgkeyword;
        return this;
    }

    public SearchStatisticsInfo setResult(String result) {
        this.result = result;
        return this;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getTgsearchType() {
        return tgsearchType;
    }

    public String getTgkeyword() {
        return tgkeyword;
    }

    public String getResult() {
        return result;
    }

    /**
     * 上报用的参数
     */
    public Map<String, String> toParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("searchtype", nonNull(searchType));
        params.put("keyword", nonNull(keyWord));
        params.put("zssearchtype", nonNull(zsSearchType));
        params.put("zskeyword", nonNull(zskeyWord));
        params.put("tgsearchtype", nonNull(tgsearchType));
        params.put("tgkeyword", nonNull(tgkeyword));
        params.put("result", nonNull(result));
        return params;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
