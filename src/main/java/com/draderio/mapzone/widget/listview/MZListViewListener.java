/*
 * Nests the base adapter type that MZListview uses: an expandable-list adapter that also handles
 * menu item clicks.
 */
package com.draderio.mapzone.widget.listview;

import android.view.MenuItem;
import android.widget.BaseExpandableListAdapter;

public interface MZListViewListener
{

    public abstract class ListAdapterBase extends BaseExpandableListAdapter
    implements MenuItem.OnMenuItemClickListener {}
}
