/*
 * Abstract ListView whose subclasses decide whether swipe gestures on rows are allowed.
 */
package com.draderio.mapzone.mzlistview;

import android.widget.ListView;

abstract class MzBaseListView extends ListView {

    public abstract void setSwipeEnabled(boolean swipeEnabled);

    protected MzBaseListView() {
        super(null);
    }
}
