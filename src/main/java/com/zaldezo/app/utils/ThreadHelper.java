/*
 * Single app-wide cached thread pool. Each runnable reuses an idle thread or starts a new one,
 * with no upper bound on the thread count.
 */
package com.zaldezo.app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池单例
 */
public class ThreadHelper {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final ThreadHelper INSTANCE = new ThreadHelper();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    public static ThreadHelper getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
