package com.mivaro.mobile.ucwv.utils;

/**
 * 网页容器的辅助：来源页面在统计中的名称。
 */
public class WebviewUtils {
    /** 网页的来源：打开它的页面的统计名（没有时为空串）。 */
    public static String genWapStatisticTitle(String pageTitle) {
        return pageTitle == null ? "" : pageTitle;
    }
}
