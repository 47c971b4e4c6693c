/*
 * Represents one custom log entry set up by the constructor: a time, a data-type tag, an optional
 * trace id and a key/value pair. toString writes them as five pipe-separated fields, and key is
 * the only value that can be changed afterwards.
 */
package com.mivaro.statistics.beans;

import android.text.TextUtils;

/**
 * 自定义日志模型
 */
public final class CustomData {
    private String createTime;			//数据收集时间
    private String dataType;            //数据类型标记
    private String hiroTraceId = ""; // 全链路请求的唯一id
    private String key;
    private String value;

    /**
     * CustomData类带参构造方法
     *
     * @param createTime 创建日志日期
     * @param dataType   日志的数据类型
     * @param hiro_trace_id 全链路请求id
     * @param key        日志关键字
     * @param value      日志【key】对应的值
     */
    public CustomData(String createTime, String dataType, String hiro_trace_id, String key, String value) {
        this.createTime = createTime;
        this.dataType = dataType;
        // A null or empty trace id is stored as "", so the third field is empty instead of null;
        // e.g. ("t","d",null,"k","v") gives "t|d||k|v".
        if (TextUtils.isEmpty(hiro_trace_id)) {
            this.hiroTraceId = "";
        } else {
            this.hiroTraceId = hiro_trace_id;
        }

        this.key = key;
        this.value = value;
    }

    /**
     * 设置唯一标识符
     *
     * @param key KEY
     */
    public final void setKey(String key) {
        this.key = key;
    }

    /**
     * 将数据转为字符串输出
     */
    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer(100);
        buffer.append(this.createTime).append("|").append(this.dataType).append("|").append
                (this.hiroTraceId).append("|")
                .append(this.key).append("|").append(this.value);
        return buffer.toString();
    }

    /**
     * 将数据输出转为字符串
     */
    public final String describe() {
        // The trace id comes last here but third in toString, so the two outputs are not
        // interchangeable.
        StringBuffer buffer = new StringBuffer("CustomData{");
        buffer.append("createTime='").append(createTime).append('\'');
        buffer.append(", dataType='").append(dataType).append('\'');
        buffer.append(", key='").append(key).append('\'');
        buffer.append(", value='").append(value).append('\'');
        buffer.append(", hiro_trace_id='").append(hiroTraceId).append('\'');
        buffer.append('}');
        return buffer.toString();
    }
}
