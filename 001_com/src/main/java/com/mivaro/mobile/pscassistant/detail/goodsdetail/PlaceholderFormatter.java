/*
 * Fills numbered placeholders in text whose parts are separated by underscores. formatPlaceholders
 * splits the text on underscores and asks hasMatchingPlaceholders whether the number of segments
 * containing '#' equals the number of replacements; only then does it substitute and rejoin. In
 * every other case, including errors, the input comes back unchanged.
 */
package com.mivaro.mobile.pscassistant.detail.goodsdetail;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 占位符文本格式化工具
 */
public class PlaceholderFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 格式化带有占位符的文本内容
     *
     * @param placeholderStr 带有占位符的字符串
     * @param replacements   替换占位符的内容
     * @return 替换内容返回
     */
    public static String formatPlaceholders(String placeholderStr, String[] replacements) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{placeholderStr, replacements}, null, changeQuickRedirect, true, 20821, new Class[]{String.class, String[].class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            if (!TextUtils.isEmpty(placeholderStr)) {
                // Example: "a#1_b#2" with {"x","y"} splits into ["a#1","b#2"]; two '#' segments
                // match two replacements, and the rejoined result is "ax_by".
                String[] split = placeholderStr.split("_");
                if (hasMatchingPlaceholders(split, replacements)) {
                    int j = 0;
                    for (int i = 0; i < split.length; i++) {
                        // j counts the '#' segments seen so far, so the k-th such segment looks
                        // for "#k"; a segment whose '#' is not followed by that number uses up a
                        // replacement without changing.
                        if (split[i].contains("#")) {
                            split[i] = split[i].replace("#" + (j + 1), replacements[j++]);
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        sb.append(split[i]);
                        if (i != split.length - 1) {
                            sb.append("_");
                        }
                    }
                    placeholderStr = sb.toString();
                    SuningLog.d(placeholderStr);
                }
            }
        } catch (Exception e) {
            SuningLog.e(e.getMessage());
        }
        return placeholderStr;
    }

    /**
     * 判断占位符数量与替换内容数量是否相等
     *
     * @param split 目标
     * @param rules 替换文本
     * @return 是否相等
     */
    private static boolean hasMatchingPlaceholders(String[] split, String[] rules) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{split, rules}, null, changeQuickRedirect, true, 20822, new Class[]{String[].class, String[].class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        int count = 0;
        for (int i = 0; i < split.length; i++) {
            if (split[i].contains("#")) {
                count++;
            }
        }
        // Counts segments, not '#' characters, so "#1#2" inside one segment counts once.
        return count == rules.length;
    }
}
