/*
 * Records the timings of one first-screen load. The constructor sets the module name, URL, module
 * start and id, the caller fills in HTTP, JSON-parsing, view and JSON-to-bean start and end times,
 * and markModuleEnd stamps the log time, memory readings from RuntimeInfoCollector, the
 * ExtraParams value and the end time. isComplete checks the collected timings, and toString
 * flattens the record into a 16-field pipe-separated line. equals and hashCode both use only the
 * id, so a record keeps the same hash-collection identity while its timings are still being filled
 * in.
 */
package com.mivaro.statistics.beans;

import android.text.TextUtils;

import com.mivaro.statistics.core.RuntimeInfoCollector;
import com.mivaro.statistics.tools.Codec;

/**
 * 首屏测速数据模型
 */
public final class FstData {

    private String id;                // 唯一标识符
    private String moduleName;        // 首屏测速检测模块名
    private String requestUrl;        // 首屏测速接口路径
    private String logTime;           // 日志时间

    /**
     * Times that are never set stay 0, and isComplete accepts such a pair because 0 <= 0.
     */
    private long moduleStart;         // 模块开始时间
    private long moduleEnd;           // 模块结束时间

    // Http请求相关时间
    private long httpStartTime;       // Http请求开始时间
    private long httpEndTime;         // Http请求结束时间
    // Json解析相关时间
    private long jsonStartTime;       // JSON解析开始时间
    private long jsonEndTime;         // JSON解析结束时间
    // View展示相关时间
    private long viewStartTime;       // 请求到展示的开始时间
    private long viewEndTime;         // 请求到展示的结束时间

    private long jsonToBeanStart;   //将Json转换成同步bean的开始时间
    private long jsonToBeanEnd;     //将Json转换成同步bean的结束时间

    private String appMemory;         // App使用内存
    private String freeMemory;        // 可用内存

    private String exclusive;           //扩展字段

    /**
     * FstData构造方法
     *
     * @param moduleName  模块名
     * @param requestUrl  接口路径
     * @param moduleStart 模块开始时间
     * @param id          唯一标识符
     */
    public FstData(String moduleName, String requestUrl, long moduleStart, String id) {
        this.moduleName = moduleName;
        this.requestUrl = requestUrl;
        this.moduleStart = moduleStart;
        this.id = id;
    }

    /**
     * 创建空对象
     *
     * @param requestTraceId 唯一标识符
     */
    public FstData(final String requestTraceId) {
        // Only the id is set; moduleName and requestUrl stay null, so isComplete returns false for
        // such a record.
        this.id = requestTraceId;
    }

    /**
     * 设置Http请求开始时间
     *
     * @param time Http请求开始时间
     */
    public final void setHttpStartTime(long time) {
        // Negative times are ignored and the previous value, 0 by default, is kept. The other
        // timing setters and markModuleEnd use the same guard, but the two jsonToBean setters
        // store any value.
        if (time >= 0) {
            this.httpStartTime = time;
        }
    }

    /**
     * 设置Http请求结束时间
     *
     * @param time Http结束时间
     */
    public final void setHttpEndTime(long time) {
        if (time >= 0) {
            this.httpEndTime = time;
        }
    }

    /**
     * 设置JSON解析开始时间
     *
     * @param time JSON解析开始时间
     */
    public final void setJsonStartTime(long time) {
        if (time >= 0) {
            this.jsonStartTime = time;
        }
    }

    /**
     * 设置JSON解析的结束时间
     *
     * @param time JSON解析结束时间
     */
    public final void setJsonEndTime(long time) {
        if (time >= 0) {
            this.jsonEndTime = time;
        }
    }


    /**
     * 设置View展示开始时间
     *
     * @param time View开始时间
     */
    public final void setViewStartTime(long time) {
        if (time >= 0) {
            this.viewStartTime = time;
        }
    }

    /**
     * 设置View展示结束时间
     *
     * @param time View结束时间
     */
    public final void setViewEndTime(long time) {
        if (time >= 0) {
            this.viewEndTime = time;
        }
    }


    /**
     * 记录结束时间
     *
     * @param time 结束时间
     */
    public final void markModuleEnd(long time) {
        // These snapshots are taken when the module ends, not at construction, and they are stored
        // even when time is negative and moduleEnd keeps its old value.
        this.logTime = Codec.currentTimestamp();
        this.appMemory = RuntimeInfoCollector.appUsedMemory;
        this.freeMemory = RuntimeInfoCollector.systemAvailableMemory;
        this.exclusive = ExtraParams.toEncryptedJson();
        if (time >= 0) {
            this.moduleEnd = time;
        }
    }

    /**
     * 数据类型是否完整
     *
     * @return 数据类型是否完整
     */
    public final boolean isComplete() {
        // Requires a non-empty name and URL and each start no later than its end; e.g. httpStart
        // 100 with httpEnd 80 fails, while a stage never timed (both 0) passes. Without
        // markModuleEnd, moduleEnd stays 0, so any positive moduleStart fails; the jsonToBean
        // times and the id are not checked.
        return (!TextUtils.isEmpty(moduleName)) && (!TextUtils.isEmpty(requestUrl)) && (moduleStart <= moduleEnd) &&
                (httpStartTime <= httpEndTime)
                && (jsonStartTime <= jsonEndTime) && (viewStartTime <= viewEndTime);
    }

    /**
     * 记录json转成bean的开始时间时间
     */
    public final void setJsonToBeanStart(long start) {
        this.jsonToBeanStart = start;
    }

    /**
     * 记录json转成bean的结束时间时间
     */
    public final void setJsonToBeanEnd(long end) {
        this.jsonToBeanEnd = end;
    }

    /**
     * 转换格式为String
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(128);
        sb.append(logTime);
        sb.append("|").append(moduleName);
        sb.append("|").append(requestUrl);
        sb.append("|").append(moduleStart);
        sb.append("|").append(httpStartTime);
        sb.append("|").append(httpEndTime);
        sb.append("|").append(jsonStartTime);
        sb.append("|").append(jsonEndTime);
        sb.append("|").append(viewStartTime);
        sb.append("|").append(viewEndTime);
        sb.append("|").append(moduleEnd);
        sb.append("|").append(jsonToBeanStart);
        sb.append("|").append(jsonToBeanEnd);
        // A null or empty memory reading prints as 0 instead of null or a blank field.
        sb.append("|").append(TextUtils.isEmpty(appMemory) ? 0 : appMemory);
        sb.append("|").append(TextUtils.isEmpty(freeMemory) ? 0 : freeMemory);
        sb.append("|").append(exclusive);
        return sb.toString();
    }

    /**
     * describe
     *
     * @return describe
     */
    public final String describe() {
        final StringBuilder sb = new StringBuilder("FstData{");
        sb.append("id=").append(id);
        sb.append(", logTime=").append(logTime);
        sb.append(", moduleName=").append(moduleName);
        sb.append(", requestURL=").append(requestUrl);
        sb.append(", moduleStart=").append(moduleStart);
        sb.append(", moduleEnd=").append(moduleEnd);
        sb.append(", httpStartTime=").append(httpStartTime);
        sb.append(", httpEndTime=").append(httpEndTime);
        sb.append(", jsonStartTime=").append(jsonStartTime);
        sb.append(", jsonEndTime=").append(jsonEndTime);
        sb.append(", viewStartTime=").append(viewStartTime);
        sb.append(", viewEndTime=").append(viewEndTime);
        sb.append(", jsonToBeanStart=").append(jsonToBeanStart);
        sb.append(", jsonToBeanEnd=").append(jsonToBeanEnd);
        sb.append(", appMemory=").append(TextUtils.isEmpty(appMemory) ? 0 : appMemory);
        sb.append(", freeMemory=").append(TextUtils.isEmpty(freeMemory) ? 0 : freeMemory);
        sb.append(", exclusive=").append(exclusive);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 根据id比较两个的对象值相等与否的方法
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FstData fstData = (FstData) o;

        // True when both ids are null or both are equal strings; the getClass check above already
        // rejects other types.
        return !(id != null ? !id.equals(fstData.id) : fstData.id != null);
    }

    /**
     * 通过id作为对象的hashcode
     */
    @Override
    public final int hashCode() {
        // Matches equals, with a null id hashing to 0.
        return id != null ? id.hashCode() : 0;
    }

}
