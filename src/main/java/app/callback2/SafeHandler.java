/*
 * A Handler whose final handleMessage runs handleMessage_try and reports any exception through
 * ErrorReporter. It passes one ErrorInfo, reused across messages, and the current context. Set the
 * action text and error type before messages arrive, because they travel with every report.
 */
package app.callback2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calvira.dradavo.error.ErrorReporter;

public abstract class SafeHandler extends Handler {
    private ErrorReporter.ErrorInfo mActionInfo;
    private Context context;

    /**
     * The implicit no-argument Handler constructor binds this handler to the Looper of the
     * creating thread.
     */
    public SafeHandler(Context _context) {
        context = _context;
        mActionInfo = new ErrorReporter.ErrorInfo();
    }
    public abstract void handleMessage_try(Message msg) throws Exception;

    @Deprecated
    @Override
    public final void handleMessage(Message msg) {
        try {
            handleMessage_try(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The shared ErrorInfo keeps the action and type set earlier and takes only the newest
            // exception.
            mActionInfo.setException(ex);
            ErrorReporter.report(mActionInfo, context);
        }
    }
    public void setActionInfo(String action){
        mActionInfo.setAction(action);
    }
    //设置错误的处理方式
    public void setErrorHandleType(int type){
        mActionInfo.setErrorType(type);
    }
    public void setContext(Context _context){
        context = _context;
    }

}
