/*
 * Queues commands and hands them to the wrapped executor strictly one at a time: each is wrapped
 * so that its end calls scheduleNext, and execute only starts the chain when no task is active.
 */
package androidx.work.impl.utils;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * 把任务交给后台 Executor 依次执行：上一个结束后才提交下一个
 */
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(@NonNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(@NonNull Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                // In finally so that a command that throws still passes the turn to the next
                // queued task.
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            executor.execute(active);
        }
    }
}
