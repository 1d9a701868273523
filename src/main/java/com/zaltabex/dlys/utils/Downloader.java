package com.zaltabex.dlys.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the download tasks one at a time, in the order they are started.
 */
public class Downloader {
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "Downloader");
                thread.setDaemon(true);
                return thread;
            });
    private final Map<Runnable, Runnable> queued = new ConcurrentHashMap<>();
    private final Set<Runnable> active = Collections.synchronizedSet(new HashSet<>());

    public void start(Runnable task) {
        Runnable job = () -> {
            if (queued.remove(task) == null) {
                return;
            }
            active.add(task);
            try {
                task.run();
            } finally {
                active.remove(task);
            }
        };
        queued.put(task, job);
        executor.execute(job);
    }

    /** Takes the task out of the queue; a running task no longer counts as active. */
    public void cancel(Runnable task) {
        Runnable job = queued.remove(task);
        if (job != null) {
            executor.remove(job);
        }
        active.remove(task);
    }

    /** Drops the queued tasks. */
    public void pauseAll() {
        for (Runnable task : queued.keySet()) {
            cancel(task);
        }
    }

    public int getActiveCount() {
        return active.size();
    }

    public int getQueuedCount() {
        return queued.size();
    }
}
