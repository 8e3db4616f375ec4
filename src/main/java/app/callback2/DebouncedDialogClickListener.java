/*
 * Debounces dialog button clicks by button index, so a repeat of the same index within
 * DelayConfig.DELAY_MS is dropped. The subclass's onClick_try may throw checked exceptions.
 * Failures skip onError and go straight to defErrorHandle, using the stored context and no view.
 */
package app.callback2;

import android.content.Context;
import android.content.DialogInterface;

import app.util2.DelayConfig;
import com.calvira.dradavo.error.ErrorHandler;

/**
 * 单击防抖动
 */
public abstract class DebouncedDialogClickListener extends ErrorHandler implements DialogInterface.OnClickListener {

    /**
     * This is the context used for error handling. It comes from the constructor or the last
     * setContext call, not from the dialog.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public DebouncedDialogClickListener(Context context) {
        this.context = context;
    }

    private long click_time;
    /**
     * The start value -1 blocks nothing, because click_time starts at 0 and the first elapsed time
     * is far above DELAY_MS.
     */
    private int click_wich = -1;

    @Deprecated
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        long now = System.currentTimeMillis();
        if (click_wich == which && (now - click_time) < DelayConfig.DELAY_MS) {
            // 距离上次点击没有超过延迟时间，不执行
            return;
        } else {
            // Index and time are recorded before onClick_try, so a click that throws still starts
            // the window.
            try {
                click_wich = which;
                click_time = now;
                onClick_try(dialog, which);
            } catch (Exception ex) {
                ex.printStackTrace();
                defErrorHandle(ex, context, null);
            }
        }
    }

    public abstract void onClick_try(DialogInterface dialog, int which) throws Exception;

}
