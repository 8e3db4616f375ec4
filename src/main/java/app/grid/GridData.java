/*
 * Holds a grid's title and its rows. items is the full list passed to setItems, while getItem and
 * getCount go through visibleItems, so a row is only addressable by position once it is in the
 * visible list.
 */
package app.grid;

import java.util.ArrayList;
import java.util.HashMap;

import data.ActionQuery;

public class GridData {

    private String title;
    private ArrayList items = new ArrayList<>();
    private ArrayList visibleItems = new ArrayList<>();
    private ArrayList pendingItems = new ArrayList<>();

    private HashMap indexMap = new HashMap<>();
    public GridData(String title, ArrayList items) {
        this.title = title;
        setItems(items);
    }

    public ActionQuery getItem(int position) {
        // A position outside visibleItems throws IndexOutOfBoundsException.
        return (ActionQuery) visibleItems.get(position);
    }

    public ArrayList getItems() {
        return items;
    }

    public ArrayList getVisibleItems() {
        return visibleItems;
    }

    public void setItems(ArrayList data) {
        // The caller's list is stored by reference, not copied.
        this.items = data;
        this.indexMap.clear();
        for(Object tl : data) {
            androidx.appcompat.widget.a_2.a(tl);
            throw null;
        }
    }

    public void setObserver(DateUtils2 lazyLoad) {

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return visibleItems.size();
    }
}
