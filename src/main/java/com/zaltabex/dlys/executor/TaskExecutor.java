package com.zaltabex.dlys.executor;

import c.m0_2;
import c.x0_2;

/**
 * @Describe 异步任务
 */
@x0_2(x0_2.a_2.LIBRARY_GROUP)
public abstract class TaskExecutor {

    /**
     * Executes the given task in the disk IO thread pool.
     */
    public abstract void executeOnDiskIO(@m0_2 Runnable runnable);

    /**
     * Returns {@code true} if the current thread is main, {@code false} otherwise.
     */
    public abstract boolean isMainThread();

    /**
     * Posts the given task on the main thread.
     */
    public abstract void postToMainThread(@m0_2 Runnable runnable);

    /**
     * Executes the given task on the main thread. If the current thread is the main thread, the
     * execution is immediate, otherwise the task is posted to the main thread.
     */
    public void executeOnMainThread(@m0_2 Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}
