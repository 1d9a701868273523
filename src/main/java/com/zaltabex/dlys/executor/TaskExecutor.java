package com.zaltabex.dlys.executor;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * @Describe 异步任务
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class TaskExecutor {

    /**
     * Executes the given task in the disk IO thread pool.
     */
    public abstract void execute(@NonNull Runnable runnable);

    /**
     * Returns {@code true} if the current thread is main, {@code false} otherwise.
     */
    public abstract boolean isMainThread();

    /**
     * Posts the given task on the main thread.
     */
    public abstract void executeTask(@NonNull Runnable runnable);

    /**
     * Executes the given task on the main thread. If the current thread is the main thread, the
     * execution is immediate, otherwise the task is posted to the main thread.
     */
    public void executeOnMainThread(@NonNull Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            executeTask(runnable);
        }
    }
}
