/*
 * Persists user id, user level and super-user flag to the agent's store with a single putValues
 * call.
 */
package com.mivaro.statistics;

import android.content.ContentValues;

/**
 * 用户信息的收集（用于多线程）
 */
public final class UserInfoTask implements Runnable {
    final StatisticsCore agent;
    final String userId;
    final String userLevel;
    final String isSuper;


    UserInfoTask(StatisticsCore agent, String userId, String userLevel, String isSuper) {
        this.agent = agent;
        this.userId = userId;
        this.userLevel = userLevel;
        this.isSuper = isSuper;
    }

    @Override
    public void run() {

        // ContentValues.put accepts null strings, so null arguments are stored as null entries
        // rather than skipped.
        ContentValues contentValue = new ContentValues();
        contentValue.put("userId", userId);
        contentValue.put("userLevel", userLevel);
        contentValue.put("isSuper", isSuper);

        // 持久化缓存
        agent.getStore().putValues(contentValue);
    }
}
