/*
 * Process-wide singleton that broadcasts camera events to registered listeners and owns the
 * heartbeat thread. startHeartBeat gives the new YiZhiHeartBeatTask this manager as its listener.
 * Each record-state change the task detects therefore passes through onCameraEvent to every
 * listener in the queue.
 */
package com.zaltabex.camera.yizhi;

import com.zaltabex.camera.CameraEvent;
import com.zaltabex.camera.CameraEventListener;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CameraEventManager implements CameraEventListener {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CameraEventManager instance;
    YiZhiHeartBeatTask heartBeatTask;
    /**
     * The concurrent queue lets onCameraEvent iterate without a lock while listeners are added or
     * removed.
     */
    private final ConcurrentLinkedQueue<CameraEventListener> listeners = new ConcurrentLinkedQueue<>();

    public static CameraEventManager getInstance() {
        if (instance == null) {
            synchronized (CameraEventManager.class) {
                if (instance == null) {
                    instance = new CameraEventManager();
                }
            }
        }
        return instance;
    }

    @Override // com.zaltabex.camera.CameraEventListener
    public void onCameraEvent(CameraEvent cameraEvent) {
        Iterator<CameraEventListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCameraEvent(cameraEvent);
        }
    }

    /**
     * Synchronized so the contains-then-add check cannot interleave with another addListener,
     * keeping a listener from being queued twice.
     */
    public synchronized void addListener(CameraEventListener cameraEventListener) {
        if (!this.listeners.contains(cameraEventListener)) {
            this.listeners.add(cameraEventListener);
        }
    }

    public synchronized void removeListener(CameraEventListener cameraEventListener) {
        this.listeners.remove(cameraEventListener);
    }

    /**
     * A new thread is started only when there is no task or the last one was stopped, so repeated
     * calls do not stack pollers.
     */
    public void startHeartBeat() {
        YiZhiHeartBeatTask yiZhiHeartBeatTask = this.heartBeatTask;
        if (yiZhiHeartBeatTask == null || yiZhiHeartBeatTask.isStopped()) {
            this.heartBeatTask = new YiZhiHeartBeatTask();
            this.heartBeatTask.setListener(this);
            new Thread(this.heartBeatTask).start();
        }
    }

    /**
     * stop only sets a flag, and the thread exits after finishing its current poll and sleep.
     * Clearing the reference lets the next startHeartBeat create a fresh task.
     */
    public void stopHeartBeat() {
        YiZhiHeartBeatTask yiZhiHeartBeatTask = this.heartBeatTask;
        if (yiZhiHeartBeatTask != null && !yiZhiHeartBeatTask.isStopped()) {
            this.heartBeatTask.stop();
            this.heartBeatTask = null;
        }
    }
}
