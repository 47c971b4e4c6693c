package com.mivaro.statistics.task.pool;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 数据库迁移等一次性后台任务的线程池
 */
public final class ThreadPool2 implements Executor {
    private static final ThreadPool2 INSTANCE = new ThreadPool2();
    private final ExecutorService pool = Executors.newSingleThreadExecutor();

    private ThreadPool2() {
    }

    public static ThreadPool2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
