/*
 * Task execution contract; execute2 sends work to the serial executor.
 */
package executor;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    default void execute2(Runnable runnable) {
        getSerialExecutor().execute(runnable);
    }

    Executor getMainThreadExecutor();

    TaskRunner getSerialExecutor();
}
