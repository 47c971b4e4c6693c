package com.mivaro.mmds;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 收集最近的用户操作（最多 MAX_RECORDS 条，旧的先丢弃）。
 */
public class EventCollector {
    public static final int MAX_RECORDS = 200;

    private static final EventCollector INSTANCE = new EventCollector();

    private final LinkedList<EventRecord> records = new LinkedList<>();

    public static EventCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void addEvent(EventRecord record) {
        if (record == null) {
            return;
        }
        records.addLast(record);
        while (records.size() > MAX_RECORDS) {
            records.removeFirst();
        }
    }

    public synchronized List<EventRecord> getEvents() {
        return new ArrayList<>(records);
    }

    public synchronized void clear() {
        records.clear();
    }
}
