/*
 * Runnable that does its work inside its own constructor. Creating an instance runs run_try at
 * once, reports any failure through the ErrorHandler path, and then drops the context.
 */
package com.calvira.dradavo.error;

import android.content.Context;

import java.io.IOException;

public abstract class ImmediateTask extends ErrorHandler implements Runnable {
    private Context context;

    public ImmediateTask(Context context) {
        this.context = context;
        // This call happens inside the constructor, so run_try runs before the subclass's own
        // fields and constructor body are set up.
        run();
    }

    public abstract void run_try(Context context) throws Exception;

    @Override
    public final void run() {
        try {
            run_try(context);
        } catch (Exception e) {
            e.printStackTrace();
            if (!onError(e, context, null)) {
                defErrorHandle(e, context, null);
            }
        }
        context = null;
    }
}
