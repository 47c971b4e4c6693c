/*
 * Resolves the app's distribution channel ID. Every path ends in getChannelFromFlavor, which
 * returns DEFAULT_CHANNEL, so each getChannelID overload returns "11000" whatever context is
 * passed.
 */
package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.support.annotation.Nullable;

import com.mivaro.mobile.study.SuningApplication;

/**
 * 渠道工具
 */

public class ChannelUtil {
    private static final String TAG = "ChannelUtils";

    public static final String DEFAULT_CHANNEL = "11000";
    public static final String CCB_MARKET_CHANNEL = "10011";
    public static final String UNION_MARKET_CHANNEL = "10012";

    /**
     * 获取渠道信息
     *
     * @return 渠道信息
     */
    public static String getChannelID() {
        // The application context is fetched here, but getMetadata does not read it.
        String channel = getMetadata(SuningApplication.getInstance().getApplicationContext());
        return channel;
    }

    public static String getChannelID(Context context) {
        return getMetadata(context);
    }

    public static String getMetadata(Context context) {
        return getChannelFromFlavor();
    }

    @Nullable
    private static String getChannelFromFlavor() {
        return DEFAULT_CHANNEL;
    }
}
