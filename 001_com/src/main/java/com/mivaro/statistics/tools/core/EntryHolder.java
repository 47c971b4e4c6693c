package com.mivaro.statistics.tools.core;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.HttpInformationEntry;

/**
 * 当前线程正在进行的请求的监控数据（每个线程一份）
 */
public final class EntryHolder {
    private static final ThreadLocal<EntryHolder> holders = new ThreadLocal<EntryHolder>() {
        @Override
        protected EntryHolder initialValue() {
            return new EntryHolder();
        }
    };

    private HttpInformationEntry entry;

    public static EntryHolder getInstance() {
        return holders.get();
    }

    /** 埋点组件尚未初始化 */
    public static boolean isNotInitialized() {
        return !StatisticsCore.getInstance().isInitialized();
    }

    public HttpInformationEntry getHttpInformationEntry() {
        if (entry == null) {
            entry = new HttpInformationEntry();
        }
        return entry;
    }
}
