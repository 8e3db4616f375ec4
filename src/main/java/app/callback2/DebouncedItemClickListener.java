/*
 * Debounces adapter item clicks by position. A click at the same position within
 * DelayConfig.DELAY_MS of the last accepted click is dropped. Otherwise onItemClick_try runs, and
 * its exceptions go to onError and then, if unhandled, to defErrorHandle, with the clicked item
 * view as context.
 */
package app.callback2;

import android.view.View;
import android.widget.AdapterView;

import app.util2.DelayConfig;
import com.calvira.dradavo.error.ErrorHandler;

/**
 * 单击防抖动
 */
public abstract class DebouncedItemClickListener extends ErrorHandler implements AdapterView.OnItemClickListener {
    private int lastPosition = -1;
    private long lastItemClickTime = 0;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // Only the position is compared, not the AdapterView. A click at the same position in
        // another list sharing this listener is therefore also dropped inside the window.
        if (position == lastPosition && (now - lastItemClickTime) < DelayConfig.DELAY_MS) {
            // 距离上次点击没有超过延迟时间，不执行
            return;
        } else {
            try {
                lastPosition = position;
                lastItemClickTime = now;
                onItemClick_try(parent, view, position, id);
            } catch (Exception ex) {
                ex.printStackTrace();
                // The context and view for error handling come from the clicked item view.
                if (!onError(ex, view.getContext(), view)) {
                    defErrorHandle(ex, view.getContext(), view);
                }
            }
        }
    }


    public abstract void onItemClick_try(AdapterView<?> parent, View view, int position, long id);

}
