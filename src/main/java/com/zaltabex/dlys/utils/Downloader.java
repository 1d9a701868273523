package com.zaltabex.dlys.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the download tasks one after the other (the camera serves one file at a time); the tasks
 * queued behind can be taken off before they start.
 */
public class Downloader {
    /** The task running now; a task cancelled while it runs (a finished one, before it reports) no longer counts. */
    private volatile Runnable running;
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()) {
                @Override
                protected void beforeExecute(Thread t, Runnable r) {
                    running = r;
                }

                @Override
                protected void afterExecute(Runnable r, Throwable t) {
                    running = null;
                }
            };

    Downloader() {
    }

    public void start(Runnable task) {
        executor.execute(task);
    }

    /** Takes the task off the queue; a running task stops itself on its state. */
    public void cancel(Runnable task) {
        executor.remove(task);
        if (running == task) {
            running = null;
        }
    }

    public void pauseAll() {
        executor.getQueue().clear();
    }

    public int getActiveCount() {
        return running != null ? 1 : 0;
    }

    public int getQueuedCount() {
        return executor.getQueue().size();
    }
}
