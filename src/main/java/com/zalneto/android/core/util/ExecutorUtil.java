/*
 * Lazily created singleton wrapping one cached thread pool, which starts new threads as needed and
 * reuses idle ones.
 */
package com.zalneto.android.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池。
 */
public class ExecutorUtil {
    private static ExecutorUtil instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ExecutorUtil() {
    }

    public static synchronized ExecutorUtil getInstance() {
        if (instance == null) {
            instance = new ExecutorUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        // Runs the task on a pool thread. There is no bound on how many tasks run at once.
        executor.execute(runnable);
    }
}
