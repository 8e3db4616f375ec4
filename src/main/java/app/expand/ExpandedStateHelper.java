/*
 * Tracks whether a view is expanded, along with an int id hint, and saves and restores both
 * through a Bundle. When the expanded flag changes, or is restored as true, it asks a
 * CoordinatorLayout parent to update the views that depend on this one.
 */
package app.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandedStateHelper {
    private final View view;
    private boolean expanded = false;
    private int expandedComponentIdHint = 0;

    /**
     * The cast throws ClassCastException unless the BasePanel passed in is also a View.
     */
    public ExpandedStateHelper(BasePanel view) {
        this.view = (View) view;
    }

    private void notifyParentLayout() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onRestoreInstanceState(Bundle savedState) {
        // Missing keys fall back to collapsed and 0, and the keys must match those written by
        // onSaveInstanceState.
        expanded = savedState.getBoolean("expanded", false);
        expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            notifyParentLayout();
        }
    }

    public Bundle onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putBoolean("expanded", expanded);
        state.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return state;
    }

    /**
     * Returns true and notifies the parent only on a real change; setting the current value
     * returns false and notifies nothing.
     */
    public boolean setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;

            notifyParentLayout();
            return true;
        }

        return false;
    }

    public void setExpandedComponentIdHint(int id) {
        expandedComponentIdHint = id;
    }

}
