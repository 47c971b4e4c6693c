/*
 * Writes event records as flat "name:value" segments joined by "!@!" into the statistics database.
 * Each record ends with a key_data segment and carries a sys_data segment, which is taken from
 * StatisticsCore when the caller gives none. saveEventKeyed encodes the map with Codec and passes
 * the result to saveEvent as the key_data payload. saveEventFields builds a fixed three-segment
 * record instead. Every save sets hasRecorded before it writes.
 */
package com.mivaro.statistics.tools;

import android.text.TextUtils;

import com.mivaro.statistics.StatisticsCore;

import java.util.Iterator;
import java.util.Map;

/**
 * 事件日志静态写存操作类
 */
public final class EventLogWriter {

    public static boolean hasRecorded = false;

    /**
     * 保存事件日志
     *
     * @param key       键值
     * @param data      事件数据
     * @param buildData 附加字段
     * @return 数据库中的索引
     */
    public static long saveEvent(String key, String data,Map<String, Object> buildData) {
        hasRecorded = true;
        // Every map value is cast to String here and in the loop below, so a value of any other
        // type throws ClassCastException. When sys_data is filled in, the caller's map is changed
        // in place.
        String sysData  = (String) buildData.get("sys_data");
        if (TextUtils.isEmpty(sysData)) {
            buildData.put("sys_data",StatisticsCore.getInstance().getSysData().toString());
        }
        StringBuffer buffer = new StringBuffer(200);
        Iterator iterator = buildData.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry) iterator.next();
            // For {a:"1", sys_data:"S"} and data "x" this builds "a:1!@!sys_data:S!@!key_data:x";
            // the map's iteration order sets the order of the segments.
            buffer.append(entry.getKey()).append(":").append((String) entry.getValue()).append("!@!");
        }
        buffer.append("key_data:").append(data);
        return StatisticsCore.getInstance().getDatabase().addDataRecord(key, buffer.toString());
    }

    /**
     * 保存事件日志
     *
     * @param sysData      系统数据，为空时自动获取
     * @param eventSubType 事件子类型，同时作为键值
     * @param eventData    事件子类型的数据
     * @param data         事件数据
     * @return 数据库中的索引
     */
    public static long saveEventFields(String sysData, String eventSubType, String eventData, String data) {
        hasRecorded = true;
        if (TextUtils.isEmpty(sysData)) {
            sysData = StatisticsCore.getInstance().getSysData().toString();
        }
        StringBuffer buffer = new StringBuffer(200);
        // For sysData "S", subtype "T", eventData "E" and data "D" this gives
        // "sys_data:S!@!T:E!@!key_data:D", and the subtype is also used as the record key.
        buffer.append("sys_data:").append(sysData).append("!@!").append(eventSubType).append(":")
                .append(eventData).append("!@!").append("key_data").append(":").append(data);
        return StatisticsCore.getInstance().getDatabase().addDataRecord(eventSubType, buffer.toString());
    }

    /**
     * 保存事件日志
     *
     * @param key       键值
     * @param buildData 事件数据
     */
    public static void saveEventKeyed(String key, Map<String, Object> buildData) {
        saveEvent(key, Codec.encode(buildData),buildData);
    }

}
