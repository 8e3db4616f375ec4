/*
 * Runs one operation on an AsyncTask background thread while an indeterminate ProgressDialog is
 * shown, then hands the result to an OperateCallback. onPreExecute shows the dialog and runs the
 * onBeforeOperate hook, and doInBackground calls doOperate through doInBackgroundSafe.
 * onPostExecute calls notifyResult only when no exception was stored, then closes the dialog.
 * Failures are reported through ErrorReporter with one shared ErrorInfo unless handleError claims
 * them. If the user dismisses the dialog, the task is cancelled and the callback's resultCancel
 * runs instead.
 */
package async.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.Window;

import com.calvira.dradavo.error.ErrorReporter;

public class ProgressAsyncTask extends AsyncTask implements DialogInterface.OnDismissListener
{
    private Context context;
    private ProgressDialog progressDialog;
    private String message;
    private boolean showProgress = true;
    private OperateCallback callback;
    /**
     * Passed to ProgressDialog.setCancelable; the two constructors without this flag use false, so
     * only a constructor that takes it can let the user dismiss the dialog.
     */
    private boolean cancelable;
    /**
     * Set by doInBackgroundSafe when doOperate throws; onPostExecute reads it to skip
     * notifyResult.
     */
    private Exception exception;
    /**
     * One ErrorInfo is reused for every report from this task; each report overwrites its
     * exception first.
     */
    private ErrorReporter.ErrorInfo errorHandler;
    public ProgressAsyncTask(Context context,String message){
        this(context,message,false,null);
    }

    public ProgressAsyncTask(Context context,String message,OperateCallback callback){
        this(context,message,false,callback);
    }

    /**
     * Resolves the message from a string resource, so context must be non-null here; in the other
     * constructors a null context only makes onPreExecute skip the dialog.
     */
    public ProgressAsyncTask(Context context,int id,boolean cancelable,OperateCallback callback){
        this(context,context.getResources().getString(id),cancelable,callback);
    }
    public ProgressAsyncTask(Context context,String message,boolean cancelable,OperateCallback callback){
        this.context = context;
        this.message = message;
        this.callback = callback;
        this.cancelable = cancelable;
        this.errorHandler = new ErrorReporter.ErrorInfo();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // A dismissal by the user reaches this method; dismissProgress removes the listener
        // before it dismisses. It cancels the task and calls resultCancel, and exceptions from
        // resultCancel are only printed.
        if(!this.isCancelled()) {
            this.cancel(true);
        }

        if(this.callback != null) {
            try {
                this.callback.resultCancel(this.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Clearing the dismiss listener before dismiss() keeps a programmatic close from reaching
     * onDismiss, which would cancel the task and call resultCancel. The field is nulled only when
     * the dialog was showing, and nothing happens when showProgress is false.
     */
    public void dismissProgress(){
        try {
            if (showProgress) {
                if (this.progressDialog != null) {
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.setOnDismissListener(null);
                        this.progressDialog.dismiss();
                        this.progressDialog = null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when no callback is set; as a protected method it can be overridden to run work
     * without a callback.
     */
    protected Object doOperate() throws Exception {
        return callback != null ? callback.doingOperate() : null;
    }
    /**
     * Returning true tells doInBackgroundSafe the exception is handled and skips ErrorReporter;
     * this default returns false, so every failure is reported. It is called on the background
     * thread.
     */
    public boolean handleError(Exception e){
        return false;
    }
    protected final Object doInBackgroundSafe(Void... params){
        Object result = null;
        try {
            this.exception = null;
            result = doOperate();
        } catch (Exception e) {
            e.printStackTrace();
            this.exception = e;
            // Reporting happens on the background thread; an exception thrown by handleError or by
            // the reporter is only printed, so doInBackground still returns the null result.
            try {
                if(!this.handleError(e)) {
                    this.errorHandler.setException(e);
                    ErrorReporter.report(this.errorHandler, this.context);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The arguments given to execute() are not passed on.
        return doInBackgroundSafe();
    }
    protected void onBeforeOperate(){
    }
    //通知结果
    protected boolean notifyResult(Context context,Object result) throws Exception {
        // Returns false when no callback is set.
        return this.callback != null?this.callback.resultOperate(this.context, result):false;
    }

    public void setShowProgress(boolean showProgress){
        this.showProgress = showProgress;
    }

    /**
     * Runs on the main thread after doInBackground; AsyncTask does not call it for a cancelled
     * task, so after a user dismissal notifyResult is never reached. An exception from
     * notifyResult is reported, not rethrown.
     */
    @Override
    protected final void onPostExecute(Object result) {
        if(this.exception == null) {
            try {
                super.onPostExecute(result);
                notifyResult(this.context, result);
            } catch (Exception e) {

                this.errorHandler.setException(e);
                ErrorReporter.report(this.errorHandler, this.context);
            }
        }
        // The dialog is closed whether the operation succeeded, failed, or its result handler
        // threw.
        dismissProgress();
    }

    @Override
    protected final void onPreExecute(){
        super.onPreExecute();

        try {
            // Without a context, or with showProgress false, no dialog is created and
            // dismissProgress has nothing to close.
            if (this.context != null && this.showProgress) {

                this.progressDialog = new ProgressDialog(this.context);
                this.progressDialog.setMessage(this.message);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(this.cancelable);
                this.progressDialog.show();
                //设置不调暗
                Window win = this.progressDialog.getWindow();
                win.setDimAmount(0f);
                // Makes a user dismissal cancel the task through onDismiss; dismissProgress
                // removes this listener before its own dismiss.
                this.progressDialog.setOnDismissListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onBeforeOperate runs on the main thread after the dialog is shown and before
        // doInBackground starts; its exceptions are printed and do not stop the task.
        try {
            onBeforeOperate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
