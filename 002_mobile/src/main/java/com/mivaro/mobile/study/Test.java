/*
 * Standalone main that prints whether the sample url fully matches Android's Patterns.WEB_URL.
 */
package com.mivaro.mobile.study;

import android.util.Patterns;

import java.util.regex.Matcher;

public class Test {

    public static final String serverUrl = "PP:123123123_http://m.shop.example/XXXX";
    public static final String url = "http://m.shop.example/mtype?snstoreTypeCode=1002&extId=1_1&snstoreId=http://ls.xd.shop.example/activity/hotSaleChannel.html?pagecode:zjbhyg$actname:活鱼馆";
    public static final void main(String[] args) {
        // matches() requires the whole string to match the pattern, not only a prefix.
        Matcher m = Patterns.WEB_URL.matcher(url);
        System.out.print(m.matches());
    }



}
