/*
 * Runs the core's post-initialization step for the core held by the ConfigInitTask that submitted
 * it to the executor.
 */
package com.mivaro.statistics;

/**
 * 初始化跟进任务
 */
public final class InitFollowUpTask implements Runnable{

    /** 配置组件任务 */
    final ConfigInitTask configTask;
    
    /**
     * 构造方法
     * @param configTask 配置组件任务
     */
    InitFollowUpTask(ConfigInitTask configTask) {
        this.configTask = configTask;
    }
    @Override
    public final void run() {
        StatisticsCore.runInitFollowUp(configTask.processor);

    }

}
