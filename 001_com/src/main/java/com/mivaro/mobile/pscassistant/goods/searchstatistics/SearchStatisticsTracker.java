package com.mivaro.mobile.pscassistant.goods.searchstatistics;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.sastatistics.StatisticsProcessor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索相关的埋点：页面、点击与搜索结果，交给统计 SDK（StatisticsProcessor）
 */
public class SearchStatisticsTracker {
    private static final String PRIMARY_PAGE = "pageid:lsypos00007_pgcate:10009_pgtitle:三级页-门店现货_lsyshopid_roleid";
    private static final String SECONDARY_PAGE = "pageid:lsypos00008_pgcate:10009_pgtitle:三级页-零售云_lsyshopid_roleid";
    private static String pageName = SECONDARY_PAGE;
    private static String categorySource = "";

    private SearchStatisticsTracker() {
    }

    public static String primaryPageId() {
        pageName = PRIMARY_PAGE;
        return PRIMARY_PAGE;
    }

    public static String secondaryPageId() {
        pageName = SECONDARY_PAGE;
        return SECONDARY_PAGE;
    }

    public static String fallbackPageId(String pageId) {
        pageName = pageId;
        return pageId;
    }

    /**
     * 最近一次进入的列表页页面号
     */
    public static String getPageName() {
        return pageName;
    }

    public static void setCategorySource(String source) {
        categorySource = source == null ? "" : source;
    }

    public static String getCategorySource() {
        return categorySource;
    }

    /**
     * 页面曝光：path 为 "事件号-...-页面名-..." 形式的页面路径
     */
    public static void trackPage(Context context, String path) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("path", path);
        StatisticsProcessor.setCustomEvent("pageview", params);
    }

    public static void sendPageStatistics(Context context, String path) {
        trackPage(context, path);
    }

    public static void trackClick(String event) {
        trackClick("", "", event);
    }

    public static void trackClick(String source, String keyword, String event) {
        send("click", "source", source, "keyword", keyword, "event", event);
    }

    public static void trackHistoryWordClick(String input, String word) {
        send("click", "type", "history", "input", input, "word", word);
    }

    public static void trackWordClick(String input, String word) {
        send("click", "type", "word", "input", input, "word", word);
    }

    public static void trackOther(String searchType, String keyword, String event) {
        send("other", "searchtype", searchType, "keyword", keyword, "event", event);
    }

    public static void trackSearchClick(String source, String keyword, String eventPager, String eventSite, String eventPlatform, String eventStore) {
        send("click", "source", source, "keyword", keyword, "pager", eventPager, "site", eventSite, "platform", eventPlatform, "store", eventStore);
    }

    public static void trackSearchItem(String keyword, String eventPlatform) {
        send("click", "keyword", keyword, "platform", eventPlatform);
    }

    public static void trackSearchAction(String keyword, String eventPager) {
        send("search", "keyword", keyword, "pager", eventPager);
    }

    public static void trackSort(String keyword, String sort) {
        send("sort", "keyword", keyword, "sort", sort);
    }

    public static void trackPlatformEvent(String searchType, String pagerNum, String userType, String resultNum, String goodsNum) {
        send("result", "searchtype", searchType, "pager", pagerNum, "usertype", userType, "result", resultNum, "goods", goodsNum);
    }

    /**
     * 上报一次搜索的结果
     */
    public static void report(SearchStatisticsInfo info, String extra) {
        Map<String, String> params = info.toParams();
        params.put("source", SearchStatisticsHelper.getInstance().getSourceType());
        params.put("extra", extra == null ? "" : extra);
        StatisticsProcessor.setCustomEvent("search", params);
    }

    public static void sendSearchStatistics(SearchStatisticsInfo info, String extra) {
        report(info, extra);
    }

    /**
     * 筛选条件的统计词：各组选中的值，组内以 "," 组间以 ";" 分隔
     */
    public static String buildKeyword(Map<String, List<String>> filters) {
        StringBuilder builder = new StringBuilder();
        if (filters != null) {
            for (Map.Entry<String, List<String>> entry : filters.entrySet()) {
                if (entry.getValue() == null || entry.getValue().isEmpty()) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(';');
                }
                builder.append(TextUtils.join(",", entry.getValue()));
            }
        }
        return builder.toString();
    }

    private static void send(String event, String... keyValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        StatisticsProcessor.setCustomEvent(event, params);
    }
}
