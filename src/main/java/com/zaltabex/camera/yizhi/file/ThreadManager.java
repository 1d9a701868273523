/*
 * Lazily builds one shared holder of two separate TaskExecutors. Each executor is constructed with
 * the same arguments (1, 1, 0), which the field comments describe as single-thread. Callers get
 * the instance through getInstance.
 */
package com.zaltabex.camera.yizhi.file;

/**
 * 线程管理容器
 */
public class ThreadManager {

    private static ThreadManager instance;

    /** 单线程任务执行器 */
    private TaskExecutor primaryExecutor;

    /** 单线程任务执行器 */
    private TaskExecutor secondaryExecutor;

    private ThreadManager() {
        primaryExecutor = new TaskExecutor(1, 1, 0);
        secondaryExecutor = new TaskExecutor(1, 1, 0);
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                // Rechecked inside the lock, so a thread that waited for the lock does not build a
                // second instance.
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }

        return instance;
    }

    /**
     * @return 任务执行器
     */
    public TaskExecutor getPrimaryExecutor() {
        // Returns the executor stored in secondaryExecutor. The other getter returns the other
        // field, so the two getters hand out distinct executors.
        return secondaryExecutor;
    }

    /**
     * @return 任务执行器
     */
    public TaskExecutor getSecondaryExecutor() {
        return primaryExecutor;
    }

}
