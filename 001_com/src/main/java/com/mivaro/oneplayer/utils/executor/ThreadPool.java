package com.mivaro.oneplayer.utils.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 播放器SDK的后台线程池
 */
public class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void add(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
