/*
 * Adapter over a GridData: the count and items come from GridData's visible list, and the item id
 * is simply the position.
 */
package app.grid;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import data.ActionQuery;

public class GridAdapter extends BaseAdapter {

    /**
     * Cache keyed by int. It is emptied on every notifyDataSetChanged, so no cached view outlives
     * a data change.
     */
    private SparseArray viewCache = new SparseArray<>();
    private Context context;
    private GridData data;
    private int columnCount;

    public GridAdapter(Context context, CellViews cellStyleFactory, GridData data, int columnCount) {
        this.context = context;
        this.data = data;
        this.columnCount = columnCount;
    }

    public ArrayList getVisibleItems() {
        return data.getVisibleItems();
    }

    @Override
    public ActionQuery getItem(int position) {
        return data.getItem(position);
    }

    @Override
    public int getCount() {
        return data.getCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        data.getItems();
        getItem(position);
        throw null;
    }




    @Override
    public void notifyDataSetChanged() {
        // Cleared before calling super, so views requested by the redraw that super triggers
        // cannot come from stale cache entries.
        viewCache.clear();
        super.notifyDataSetChanged();
    }
}
