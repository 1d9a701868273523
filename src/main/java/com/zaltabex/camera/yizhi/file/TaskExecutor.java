/*
 * Wraps a ThreadPoolExecutor that is built lazily from the stored sizes on the first execute or
 * submit, and rebuilt on the next one after any shutdown. The queue is an unbounded
 * LinkedBlockingQueue, so the pool never grows past corePoolSize and maxPoolSize has no effect on
 * how many threads run. Tasks rejected while the pool is shutting down are dropped silently by
 * DiscardPolicy. The queue, count and shutdown methods do nothing until a pool exists.
 */
package com.zaltabex.camera.yizhi.file;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class TaskExecutor {

    private int corePoolSize; // 核心线程池线程数

    private int maxPoolSize;// 最大线程池线程数

    /**
     * Idle time after which threads above the core count end.
     */
    private long keepAliveMillis; // 线程存活毫秒数

    private ThreadPoolExecutor executor;

    /**
     * 保存线程池参数, 线程池在首次提交任务时创建
     *
     * @param corePoolSize 核心线程数
     * @param maxPoolSize 最大线程数
     * @param keepAliveMillis 线程存活毫秒数
     */
    public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveMillis = keepAliveMillis;
    }

    /**
     * ThreadPoolExecutor throws IllegalArgumentException here if corePoolSize < 0, maxPoolSize <=
     * 0, maxPoolSize < corePoolSize or keepAliveMillis < 0, so bad constructor values only fail on
     * the first task.
     */
    private void ensureExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis,
                            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                            Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.DiscardPolicy());
        }
    }

    /**
     * 提交任务到线程池,并执行
     * 
     * @param runnable 待执行任务
     */
    public void execute(Runnable runnable) {
        // A null task is ignored instead of reaching the pool, which would throw
        // NullPointerException.
        if (runnable == null)
            return;

        ensureExecutor();

        executor.execute(runnable);
    }

    /**
     * 返回已提交的任务总数
     * 
     * @return 任务总数
     */
    public long getTaskCount() {
        // Returns 0 before the first task, and counts restart whenever the pool is rebuilt.
        if (executor == null)
            return 0;
        return executor.getTaskCount();
    }

    /**
     * 延时关闭线程池
     */
    public void shutdownAndAwait() {
        if (executor != null) {
            executor.shutdown();
            try {
                // Waits at most one second for queued and running tasks, then interrupts them and
                // drops whatever is still queued.
                if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                // Restores the interrupt flag so callers can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 从队列中移除任务
     * 
     * @param task 待移除任务
     */
    public void removeTask(Runnable task) {
        if (executor != null) {
            // Only tasks still waiting in the queue can be removed; for submit() the queue holds
            // the FutureTask wrapper, so the original Runnable does not match.
            executor.getQueue().remove(task);
        }
    }

    /**
     * 清空任务队列
     */
    public void clearQueue() {
        if (executor != null) {
            executor.getQueue().clear();
        }
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public void shutdownNow() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    public Future<?> submit(Runnable runnable) {
        if (runnable == null)
            return null;

        ensureExecutor();

        // The returned Future yields null on success.
        return executor.submit(runnable);
    }

}
