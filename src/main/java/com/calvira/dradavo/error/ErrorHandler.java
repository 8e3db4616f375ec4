/*
 * Shared error path for the task base classes. A subclass overrides onError and returns true to
 * handle an exception itself. Otherwise defErrorHandle stores the exception in this instance's
 * info object and passes it to ErrorReporter, taking the context from the view when no context is
 * given.
 */
package com.calvira.dradavo.error;

import android.content.Context;
import android.view.View;

public abstract class ErrorHandler {
    private ErrorReporter.ErrorInfo mActionInfo = new ErrorReporter.ErrorInfo();

    public boolean onError(Exception e, Context context, View view) {
        return false;
    }

    protected void defErrorHandle(Exception e, Context context, View view) {
        mActionInfo.setException(e);
        if (context == null && view != null) {
            context = view.getContext();
        }
        ErrorReporter.report(mActionInfo, context);
    }

    public void setActionInfo(String action) {
        mActionInfo.setAction(action);
    }

    public void setErrorHandleType(int errorHandleType) {
        mActionInfo.setErrorType(errorHandleType);
    }
}
