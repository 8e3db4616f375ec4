/*
 * Supplies two executors: one that posts work to the main thread through a Handler, and a
 * SerialExecutor that wraps the executor given to the constructor.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import tasks.SerialExecutor;

public class DefaultTaskExecutor implements TaskExecutor {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainThreadExecutor = new Executor() {

        @Override
        public void execute(Runnable command) {
            // Posts to the main Looper, so the command runs later on the main thread even when
            // called from the main thread.
            mainHandler.post(command);
        }
    };
    private final SerialExecutor serialExecutor;

    public DefaultTaskExecutor(Executor executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return this.serialExecutor;
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }
}
