package com.mivaro.mobile.pscassistant.goods.searchstatistics;

/**
 * 分类页的搜索统计
 */
public class SearchStatisticsUtil {

    private SearchStatisticsUtil() {
    }

    /**
     * 点了三级分类：记下分类路径作为搜索来源，并上报点击
     */
    public static void onCategoryClick(String oneCategory, String twoCategory, String threeCategory, String configType, String configValue) {
        String path = oneCategory + "/" + twoCategory + "/" + threeCategory;
        SearchStatisticsTracker.setCategorySource(path);
        SearchStatisticsHelper.getInstance().setSource("category").setKeyword(threeCategory);
        SearchStatisticsTracker.trackClick("category", path, (configType == null ? "" : configType) + "@" + (configValue == null ? "" : configValue));
    }
}
