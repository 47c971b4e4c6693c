package com.mivaro.service.ebuy.service.statistics.custom;

import android.content.Context;

import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 接口日志：记下任务的模块、接口说明、地址与响应（最近 MAX_LOGS 条）。
 */
public class CustomLogManager {
    private static final String TAG = "CustomLogManager";
    public static final int MAX_LOGS = 100;

    private static CustomLogManager instance;

    private final LinkedList<String> logs = new LinkedList<>();

    private CustomLogManager() {
    }

    public static synchronized CustomLogManager get(Context context) {
        if (instance == null) {
            instance = new CustomLogManager();
        }
        return instance;
    }

    public void collect(SuningNetTask<?> task, String module, String desc) {
        if (task == null) {
            return;
        }
        String log = module + "|" + desc + "|" + task.getUrl() + "|" + task.getResponseString();
        SuningLog.d(TAG, log);
        synchronized (logs) {
            logs.addLast(log);
            while (logs.size() > MAX_LOGS) {
                logs.removeFirst();
            }
        }
    }

    public List<String> getLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }
}
