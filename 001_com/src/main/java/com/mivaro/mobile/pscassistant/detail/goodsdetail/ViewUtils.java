/*
 * Static helpers that read application resources to report the status bar height in pixels and to
 * color one substring of a string. Each method first passes its arguments to PatchProxy with the
 * shared changeQuickRedirect, and whenever the returned PatchProxyResult reports isSupported it
 * returns that value instead of running its own body.
 */
package com.mivaro.mobile.pscassistant.detail.goodsdetail;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningApplication;

public class ViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Resources getResources2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20811, new Class[0], Resources.class);
        if (proxyResult.isSupported) {
            return (Resources) proxyResult.result;
        }
        return SuningApplication.getInstance().getResources();
    }

    public static int getStatusBarHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20812, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources2().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources2().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Returns null when str or highlightTextStr is empty; color is a color resource id, not an
     * ARGB value.
     */
    public static CharSequence highlightText(String str, String highlightTextStr, String orgTextStr, int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, highlightTextStr, orgTextStr, new Integer(color)}, null, changeQuickRedirect, true, 20813, new Class[]{String.class, String.class, String.class, Integer.TYPE}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        } else if (TextUtils.isEmpty(str) || TextUtils.isEmpty(highlightTextStr)) {
            return null;
        }

        // Every occurrence of orgTextStr is replaced by highlightTextStr before the search.
        if (!TextUtils.isEmpty(orgTextStr)) {
            str = str.replace(orgTextStr, highlightTextStr);
        }
        // Only the first occurrence is colored: for str "price 100" and highlight "100", start is
        // 6 and end is 9, covering characters 6 to 8.
        int start = str.indexOf(highlightTextStr);
        int end = start + highlightTextStr.length();

        if (start == -1 || end == -1) {
            return str;
        }
        Spannable spannable = new SpannableStringBuilder(str);
        // SPAN_EXCLUSIVE_INCLUSIVE lets text later inserted right after end take the color, but
        // not text inserted at start.
        spannable.setSpan(new ForegroundColorSpan(getResources2().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    public static CharSequence highlightText(String str, String highlightTextStr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, highlightTextStr}, null, changeQuickRedirect, true, 20814, new Class[]{String.class, String.class}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        // An empty orgTextStr skips replacement, and the color resource is pub_color_FF7B2B.
        return highlightText(str, highlightTextStr, "", R.color.pub_color_FF7B2B);
    }
}
