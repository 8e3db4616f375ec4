/*
 * Debounces checked-change events. A repeat on the same button within DelayConfig.DELAY_MS of the
 * last accepted event is dropped. Any other event runs the subclass's onCheckedChanged_try. If it
 * throws, the exception goes to onError, and then to defErrorHandle when onError returns false.
 */
package app.callback2;

import android.widget.CompoundButton;

import app.util2.DelayConfig;
import com.calvira.dradavo.error.ErrorHandler;

/**
 * 单击防抖动
 */
public abstract class DebouncedCheckedChangeListener extends ErrorHandler implements CompoundButton.OnCheckedChangeListener {
    private CompoundButton view = null;
    private long lastClickTime = 0;

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        long now = System.currentTimeMillis();
        // Only the last accepted button is remembered, so an event from a different button always
        // passes. Example: accepted at time t, then the same button again at t+d with d below
        // DELAY_MS, so the second is dropped and lastClickTime stays t.
        if (this.view == view && (now - lastClickTime) < DelayConfig.DELAY_MS) {
            // 距离上次点击没有超过延迟时间，不执行
            return;
        } else {
            try {
                // The state is set before the callback runs, so a callback that throws still opens
                // a new debounce window.
                this.view = view;
                lastClickTime = now;
                onCheckedChanged_try(view, isChecked);
            } catch (Exception ex) {
                ex.printStackTrace();
                // A true result from onError means the subclass handled the error, and the default
                // handling is skipped.
                if (!onError(ex, view.getContext(), view)) {
                    defErrorHandle(ex, view.getContext(), view);
                }
            }
        }
    }


    public abstract void onCheckedChanged_try(CompoundButton view, boolean isChecked);

}
