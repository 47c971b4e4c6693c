package com.mivaro.statistics.core.executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.mivaro.statistics.StatisticsCore;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 埋点组件的线程：一个串行的任务 Handler（消息交给 StatisticsCore 处理），一个上传线程池，
 * 一个定时线程池和一个串行的后台存储线程
 */
public class TaskExecutor implements Executor {

    public static final String CHARSET = "UTF-8";

    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static Handler handler;
    private static ExecutorService executor;
    private static ScheduledExecutorService scheduledExecutor;
    private static ExecutorService backgroundExecutor;

    protected TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        getExecutor().execute(command);
    }

    /**
     * 串行任务线程上的 Handler，消息由 StatisticsCore.handleMessage 处理
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("cloudytrace-task");
            thread.start();
            handler = new Handler(thread.getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    return StatisticsCore.getInstance().handleMessage(msg);
                }
            });
        }
        return handler;
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3, factory("cloudytrace-send"));
        }
        return executor;
    }

    public static synchronized ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            scheduledExecutor = Executors.newSingleThreadScheduledExecutor(factory("cloudytrace-timer"));
        }
        return scheduledExecutor;
    }

    public static synchronized ExecutorService getBackgroundExecutor() {
        if (backgroundExecutor == null) {
            backgroundExecutor = Executors.newSingleThreadExecutor(factory("cloudytrace-store"));
        }
        return backgroundExecutor;
    }

    /**
     * 在上传线程池中执行
     */
    public static void runAsync(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    private static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name + "-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
    }
}
