package com.zaltabex.dlys.executor;

import c.m0_2;
import c.o0_2;

import java.util.concurrent.Executor;

/**
 * 任务执行器单例，默认委托给 DefaultTaskExecutor
 */
public class ThreadPoolHelper extends TaskExecutor {
    @m0_2
    private static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };
    @m0_2
    private static final Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    @m0_2
    public static Executor getDiskIOExecutor() {
        return diskIOExecutor;
    }

    private static volatile ThreadPoolHelper instance;

    @m0_2
    public static ThreadPoolHelper getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (ThreadPoolHelper.class) {
            if (null == instance) {
                instance = new ThreadPoolHelper();
            }
        }
        return instance;
    }

    @m0_2
    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @m0_2
    private TaskExecutor defaultExecutor;
    @m0_2
    private TaskExecutor delegate;

    private ThreadPoolHelper() {
        defaultExecutor = new DefaultTaskExecutor();
        delegate = defaultExecutor;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }


    public void setDelegate(@o0_2 TaskExecutor taskExecutor) {
        if (null == taskExecutor) {
            delegate = defaultExecutor;
        } else {
            delegate = taskExecutor;
        }
    }
}
