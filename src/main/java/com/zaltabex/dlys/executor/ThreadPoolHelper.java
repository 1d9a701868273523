/*
 * Lazily creates one shared ThreadPoolHelper that forwards execute, executeTask and isMainThread
 * to a swappable TaskExecutor delegate, which starts as a DefaultTaskExecutor. Two static Executor
 * adapters look up the instance on every call. A delegate set later through setDelegate therefore
 * also handles work submitted through those adapters.
 */
package com.zaltabex.dlys.executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * 任务执行器单例，默认委托给 DefaultTaskExecutor
 */
public class ThreadPoolHelper extends TaskExecutor {
    @NonNull
    private static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Looks up the singleton on each call instead of holding it, so it follows the current
            // delegate; this adapter sends work to executeTask.
            getInstance().executeTask(command);
        }
    };
    @NonNull
    private static final Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Sends work to execute, unlike the adapter above, which uses executeTask.
            getInstance().execute(command);
        }
    };

    @NonNull
    public static Executor getIoExecutor() {
        return diskIOExecutor;
    }

    private static volatile ThreadPoolHelper instance;

    @NonNull
    public static ThreadPoolHelper getInstance() {
        if (null != instance) {
            return instance;
        }
        // The second null check inside the lock stops two racing threads from each building an
        // instance. The volatile field makes the finished object visible to the unlocked first
        // check.
        synchronized (ThreadPoolHelper.class) {
            if (null == instance) {
                instance = new ThreadPoolHelper();
            }
        }
        return instance;
    }

    @NonNull
    public static Executor getMainExecutor() {
        return mainThreadExecutor;
    }

    @NonNull
    private TaskExecutor defaultExecutor;
    @NonNull
    private TaskExecutor delegate;

    private ThreadPoolHelper() {
        defaultExecutor = new DefaultTaskExecutor();
        delegate = defaultExecutor;
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void executeTask(Runnable runnable) {
        delegate.executeTask(runnable);
    }


    public void setDelegate(@Nullable TaskExecutor taskExecutor) {
        // Null restores the DefaultTaskExecutor built in the constructor, so delegate is never
        // left null.
        if (null == taskExecutor) {
            delegate = defaultExecutor;
        } else {
            delegate = taskExecutor;
        }
    }
}
