/*
 * Debounces view clicks, matching the view by identity. A repeat on the same View object within
 * DelayConfig.DELAY_MS is dropped. Other clicks run onClick_try, and its exceptions pass to
 * onError and then to defErrorHandle when onError returns false.
 */
package app.callback2;

import android.view.View;

import app.util2.DelayConfig;
import com.calvira.dradavo.error.ErrorHandler;

/**
 * 单击防抖动
 */
public abstract class DebouncedViewClickListener extends ErrorHandler implements View.OnClickListener {
    private View click_view = null;
    private long click_time = 0;

    @Deprecated
    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // == compares object identity, so two equal-looking views are still treated as separate
        // targets.
        if (click_view == view && (now - click_time) < DelayConfig.DELAY_MS) {
            // 距离上次点击没有超过延迟时间，不执行
            return;
        } else {
            try {
                click_view = view;
                click_time = now;
                onClick_try(view);
            } catch (Exception ex) {
                ex.printStackTrace();
                if (!onError(ex, view.getContext(), view)) {
                    defErrorHandle(ex, view.getContext(), view);
                }
            }
        }
    }

    public abstract void onClick_try(View view) throws Exception;

}
