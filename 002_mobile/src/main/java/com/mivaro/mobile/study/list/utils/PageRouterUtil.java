/*
 * Turns a packed filter string into a list of "key:value" filter entries. The string is split on
 * "@A@" and used only when that yields exactly seven segments. Segments 3 to 5 give brand,
 * explosive-tag and text-tag entries through handleBrandAndTag, and segment 6 holds attribute
 * codes that handleAttrCode expands. Any other input returns an empty list.
 */
package com.mivaro.mobile.study.list.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转帮助类
 */

public class PageRouterUtil {

    private static final String COMMA_SPLIT_KEY = ",";
    private static final String ATTR_SPLIT_KEY = "$";
    private static final String ATTR_CODE_SPLIT_KEY = ";";
    private static final String BASE_SPLIT_KEY = "@A@";

    /**
     * 化简过滤器入参，去掉空的值
     */
    public static List<String> handleFilterValue(String addId) {
        List<String> attrList = new ArrayList<>();
        if (TextUtils.isEmpty(addId)) {
            return attrList;
        }

        if (addId.contains(BASE_SPLIT_KEY)) {
            // String.split drops trailing empty strings, so input ending in empty segments yields
            // fewer than seven parts and an empty result.
            String[] paramsArray = addId.split(BASE_SPLIT_KEY);
            if (paramsArray.length == 7) {
                String brandCode = paramsArray[3];
                String explosiveTagCode = paramsArray[4];
                String textTagCode = paramsArray[5];
                String attrCode = paramsArray[6];
                handleBrandAndTag(attrList, "brand:", brandCode);
                handleBrandAndTag(attrList, "expTag:", explosiveTagCode);
                handleBrandAndTag(attrList, "textTag:", textTagCode);
                // Example: segment 6 "size$S;M,color$red" adds size:S, size:M and color:red; "0"
                // or empty adds nothing.
                if (TextUtils.isEmpty(attrCode) || "0".equals(attrCode)) {
                    return attrList;
                }
                if (attrCode.contains(COMMA_SPLIT_KEY)) {
                    String[] attrCodeArray = attrCode.split(COMMA_SPLIT_KEY);
                    for (int i = 0; i < attrCodeArray.length; i++) {
                        String attr = attrCodeArray[i];
                        if (!TextUtils.isEmpty(attr) && attr.contains(ATTR_SPLIT_KEY)) {
                            handleAttrCode(attr, attrList);
                        }
                    }
                } else {
                    if (attrCode.contains(ATTR_SPLIT_KEY)) {
                        handleAttrCode(attrCode, attrList);
                    }
                }
            }
        }
        return attrList;
    }

    private static void handleBrandAndTag(List<String> attrList, String key, String value) {
        // "0" and empty mean no selection. Comma-separated values each become an entry, so brand
        // "B1,B2" gives brand:B1 and brand:B2, and duplicates are not removed.
        if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
            if (value.contains(COMMA_SPLIT_KEY)) {
                String[] tagArray = value.split(COMMA_SPLIT_KEY);
                for (int i = 0; i < tagArray.length; i++) {
                    String tag = key + tagArray[i];
                    attrList.add(tag);
                }
            } else {
                String tag = key + value;
                attrList.add(tag);
            }
        }
    }

    private static void handleAttrCode(String attr, List<String> attrList) {
        int index = attr.indexOf(ATTR_SPLIT_KEY);
        if (index != -1) {
            String filterCode = attr.substring(0, index);
            // filterValue still starts with the $, which the next step removes.
            String filterValue = attr.substring(index);
            if (!TextUtils.isEmpty(filterValue) && filterValue.startsWith(ATTR_SPLIT_KEY)) {
                // replace removes every $ in the value, not just the leading one.
                filterValue = filterValue.replace(ATTR_SPLIT_KEY, "");
            }
            if (TextUtils.isEmpty(filterValue)) {
                return;
            }
            if (filterValue.contains(ATTR_CODE_SPLIT_KEY)) {
                String[] filterValueArray = filterValue.split(ATTR_CODE_SPLIT_KEY);
                for (int j = 0; j < filterValueArray.length; j++) {
                    String filter = filterCode + ":" + filterValueArray[j];
                    // Attribute entries already in the list are not added twice.
                    if (!attrList.contains(filter)) {
                        attrList.add(filter);
                    }
                }
            } else {
                String filter = filterCode + ":" + filterValue;
                if (!attrList.contains(filter)) {
                    attrList.add(filter);
                }
            }
        }
    }
}
