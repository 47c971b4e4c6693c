/*
 * Builds the content-provider authority and the content URIs for the key_value and remain_data
 * tables, caching each one in a static field once it has been computed.
 */
package com.mivaro.statistics.database;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.mivaro.statistics.StatisticsCore;

/**
 * 数据库组件设计契约类
 */
public final class StatisticContract {
    private static String cachedAuthority;

    /**
     * 通过context获取contentProvider权限AUTHORITY,用于uri的构造
     *
     * @param context 上下文，为null时使用全局上下文
     * @return 权限字符串，无可用上下文时为null
     */
    public static String getAuthority(Context context) {
        // The authority is cached only after a context was found. With no context, this returns
        // null and the next call tries again. Example: package com.example.app gives
        // com.example.app.cloudytrace.StatisticContentProvider.
        if (cachedAuthority == null) {
            Context ctx = (context == null) ? StatisticsCore.getContext() : context;
            if (ctx != null) {
                cachedAuthority = ctx.getPackageName() + ".cloudytrace.StatisticContentProvider";
            }
        }
        return cachedAuthority;
    }

    /**
     * 可持久化的键值对
     */
    public static final class KeyValueColumns implements BaseColumns {
        private static Uri keyValueUri;

        public static Uri getKeyValueUri() {
            if (keyValueUri == null) {
                // Passes null so the authority comes from the global context; the resulting Uri is
                // cached and never rebuilt, the same as the remain_data Uri below.
                keyValueUri = Uri.parse("content://" + getAuthority(null) + "/key_value");
            }
            return keyValueUri;
        }
    }

    /**
     * 待发送的数据
     */
    public static final class RemainDataColumns implements BaseColumns {
        private static Uri remainDataUri;

        public static Uri getRemainDataUri() {
            if (remainDataUri == null) {
                remainDataUri = Uri.parse("content://" + getAuthority(null) + "/remain_data");
            }
            return remainDataUri;
        }
    }
}
