package com.mivaro.statistics.common;

/**
 * 同 com.mivaro.statistics.core.executor.TaskExecutor
 */
public final class TaskExecutor extends com.mivaro.statistics.core.executor.TaskExecutor {
    private TaskExecutor() {
    }
}
