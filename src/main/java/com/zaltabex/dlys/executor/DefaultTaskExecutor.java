/*
 * Splits work between a fixed pool of four threads and the main thread. execute queues a task for
 * the pool, executeTask posts it to the main looper, and isMainThread tells the caller which
 * thread it is on.
 */
package com.zaltabex.dlys.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The default executor: a pool of 4 disk IO threads and the main thread's handler.
 */
public class DefaultTaskExecutor extends TaskExecutor {
    private final ExecutorService diskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger threadId = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            // Threads are named disk_io_0, disk_io_1 and so on, counting every thread the pool
            // creates.
            t.setName("disk_io_" + threadId.getAndIncrement());
            return t;
        }
    });
    private volatile Handler mainHandler;

    @Override
    public void execute(@NonNull Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public void executeTask(@NonNull Runnable runnable) {
        // The handler is created on first use. The volatile field and the second check inside the
        // lock let concurrent callers create only one.
        if (mainHandler == null) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
