/*
 * Contract for running work on the main thread, directly or through an Executor, and on a
 * background path exposed as a SerialExecutor.
 */
package androidx.work.impl.utils.taskexecutor;

import androidx.work.impl.utils.SerialExecutor;

import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface TaskExecutor {

    void executeOnBackground(Runnable r);

    Executor getMainThreadExecutor();

    SerialExecutor getSerialTaskExecutor();

    void postToMainThread(Runnable r);
}
