/*
 * Wraps all three TabLayout tab callbacks so a subclass implements the _try variants. A failure in
 * any of them is printed and passed to onError, then to defErrorHandle if onError returns false.
 * Unlike the click listeners, no debouncing is done, so each selection event reaches the subclass.
 */
package app.callback2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.calvira.dradavo.error.ErrorHandler;

public abstract class TabSelectionListener extends ErrorHandler implements TabLayout.OnTabSelectedListener{

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        try {
            onTabReselected_try(tab);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The tab's own view supplies both the context and the view for error handling.
            View view = tab.view;
            if (!onError(ex, view.getContext(), view)) {
                defErrorHandle(ex, view.getContext(), view);
            }
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        try {
            onTabSelected_try(tab);
        } catch (Exception ex) {
            ex.printStackTrace();
            // This is the same error path as for a reselected tab, so any change should stay
            // consistent across all three callbacks.
            View view = tab.view;
            if (!onError(ex, view.getContext(), view)) {
                defErrorHandle(ex, view.getContext(), view);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        try {
            onTabUnselected_try(tab);
        } catch (Exception ex) {
            ex.printStackTrace();
            // An unselected tab reports against its own view, not against the tab being selected.
            View view = tab.view;
            if (!onError(ex, view.getContext(), view)) {
                defErrorHandle(ex, view.getContext(), view);
            }
        }
    }

    public abstract void onTabReselected_try(TabLayout.Tab tab);
    public abstract void onTabSelected_try(TabLayout.Tab tab);
    public abstract void onTabUnselected_try(TabLayout.Tab tab);
}
