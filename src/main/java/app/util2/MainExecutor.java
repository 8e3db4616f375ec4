/*
 * Implements Executor by posting tasks to a Handler on the looper of whichever thread first calls
 * getScheduler. It exposes that executor as an RxJava Scheduler, created lazily once under the
 * class lock.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public class MainExecutor implements Executor
  {
    private static MainExecutor INSTANCE;

    private final Handler handler;
    private final Scheduler scheduler;

    private MainExecutor ()
      {
        // Binds to the calling thread's looper, so the first caller decides which thread runs
        // every task.
        handler = new Handler(Looper.myLooper());
        scheduler = Schedulers.from(this);
      }

    synchronized public static Scheduler getScheduler ()
      {
        if (null == INSTANCE)
          INSTANCE = new MainExecutor();
        return INSTANCE.scheduler;
      }

    @Override
    public void execute (Runnable task)
      {
        handler.post(task);
      }
  }
