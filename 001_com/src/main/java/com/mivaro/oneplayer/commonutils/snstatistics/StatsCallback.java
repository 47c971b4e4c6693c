package com.mivaro.oneplayer.commonutils.snstatistics;

import java.util.Map;

/**
 * 统计数据回调：type 1 播放，2 在线
 */
public interface StatsCallback {
    void onStatisticInfo(Map<String, String> map, Map<String, String> extMap, int type);
}
