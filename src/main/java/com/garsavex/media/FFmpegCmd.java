/*
 * Runs command arrays through the native cmdhandle function from the ijktool library, either on
 * the caller's thread or queued on a single background thread.
 */
package com.garsavex.media;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FFmpegCmd {

    static {
        System.loadLibrary("ijktool");
    }

    /**
     * One thread and an unbounded queue, so asynchronous commands run one at a time in submission
     * order on a thread named playThread; a rejected task is dropped with no listener callbacks.
     */
    static ExecutorService cmdThreadPool =
            new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "playThread");
                }
            }, new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

                }
            });

    /**
     * Returns at once; onBegin and onEnd are called on the worker thread, and a null listener is
     * allowed.
     */
    public static void execute(final String[] commands, final OnHandleListener onHandleListener) {
        Log.e("tag", "ffmpeg execute");
        cmdThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (onHandleListener != null) {
                    onHandleListener.onBegin();
                }
                int result = cmdhandle(commands);
                if (onHandleListener != null) {
                    onHandleListener.onEnd(result);
                }
            }
        });
    }

    /**
     * Blocks the caller and is not serialized with commands queued through execute.
     */
    public static int executeSync(final String[] commands) {
        return cmdhandle(commands);
    }


    public static native int cmdhandle(String[] commands);

    private static native int handle(String[] commands);

    public interface OnHandleListener {
        void onBegin();

        void onEnd(int result);
    }


}
