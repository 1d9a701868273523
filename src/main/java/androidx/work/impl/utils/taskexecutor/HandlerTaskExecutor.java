/*
 * Implements TaskExecutor with one main-thread path and one background path. Main-thread work goes
 * to a Handler on the main Looper, whether it arrives through postToMainThread or through the
 * Executor from getMainThreadExecutor. Background work goes to a single SerialExecutor built
 * around the constructor's executor, and getSerialTaskExecutor returns that same object.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class HandlerTaskExecutor implements TaskExecutor {
    // Created with the main Looper, so a posted Runnable runs on the main thread whichever thread
    // posts it.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainThreadExecutor = new MainThreadExecutor();
    private final SerialExecutor serialTaskExecutor;

    // Runs submitted commands on the main thread.
    class MainThreadExecutor implements Executor {
        MainThreadExecutor() {
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Delegates to the outer postToMainThread, so both main-thread entry points share
            // mainHandler.
            HandlerTaskExecutor.this.postToMainThread(command);
        }
    }

    public HandlerTaskExecutor(@NonNull Executor backgroundExecutor) {
        this.serialTaskExecutor = new SerialExecutor(backgroundExecutor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public void executeOnBackground(Runnable runnable) {
        this.serialTaskExecutor.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable r) {
        this.mainHandler.post(r);
    }

    @Override
    @NonNull
    public SerialExecutor getSerialTaskExecutor() {
        return this.serialTaskExecutor;
    }
}
