/*
 * Runnable wrapper whose run() calls execute, which passes the stored context to run_try. An
 * exception is printed and offered to onError; if that returns false, it is reported through the
 * inherited default handler. setContext can replace the context before the task runs.
 */
package com.calvira.dradavo.error;

import android.content.Context;

/**
 * 上下文任务
 */
public abstract class ContextTask extends ErrorHandler implements Runnable {
    private Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void execute() {
        run_try(context);
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
            if (!onError(e, context, null)) {
                defErrorHandle(e, context, null);
            }
        }
    }

    public void run_try(Context context) {
    }
}
