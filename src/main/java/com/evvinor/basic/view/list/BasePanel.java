/*
 * A list adapter base that wraps each subclass row in an optional selection overlay and tracks
 * selected positions. getView asks subclasses to create and bind a holder, then shows or hides the
 * checkbox overlay by select mode. A click on the overlay, or on the row body in box mode, toggles
 * that position and reports it to the SelectionListener. Every notifyDataSetChanged also passes
 * the row count to that listener, so setSelectListener must be called before any data notification
 * or click.
 */
package com.evvinor.basic.view.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import app.callbacks.SelectionListener;

import com.evvinor.basic.R;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePanel extends BaseAdapter {

    public final static int SELECT_MODE_NORMAL = 0;
    public final static int SELECT_MODE_SELECT_BOX = 1;

    private SelectionListener selectListener;
    private int selectMode = SELECT_MODE_NORMAL;
    private boolean selectable = true;
    /**
     * Raw map from Integer position to Boolean. Entries are keyed by position, not by item, so
     * they stay put when the data underneath shifts.
     */
    private Map selectedMap = new HashMap();

    private View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Relies on the item_position tag that getView sets to the row position.
            final int position = (int) v.getTag(R.id.item_position);
            // Flips the state stored for the clicked position; both branches store the flipped
            // value.
            boolean selected = !isSelected(position);
            if (selected){
                setSelected(position, selected);
            }else {
                setSelected(position, selected);
            }
            // Reports the change first, then redraws every row so its checkbox matches the map.
            selectListener.onSelectChange(position, selected);
            notifyDataSetChanged();
        }
    };

    @Override
    public int getCount() {
        return getDataCount();
    }

    public abstract int getDataCount();

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectMode(){
        return selectMode;
    }

    public void setSelectMode(int selectMode){
        this.selectMode = selectMode;
    }

    /**
     * A position without an entry from setSelected or setAllSelected counts as not selected.
     */
    public boolean isSelected(int position){
        return Boolean.TRUE.equals(selectedMap.get(position));
    }

    /**
     * Returns true for an empty list, since no position fails the check.
     */
    public boolean isAllSelected() {
        final int count = getCount();
        for (int i = 0 ; i < count ; i++){
            if (!isSelected(i)){
                return false;
            }
        }
        return true;
    }

    public int getSelectLayoutId(){
        return R.layout.item_list_select_view;
    }

    /**
     * Reused views carry their holder under the item_holder tag, so the wrapping decision made at
     * creation stays with that view even if setSelectable later changes.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MzListView.ViewHolder holder;
        if (null == convertView) {
            holder = createViewHolder(parent, getItemViewType(position));
            // Stacks the select layout over the content inside a FrameLayout; the select layout
            // must contain fl_select_layout and cb_select.
            if (selectable){
                FrameLayout v = new FrameLayout(parent.getContext());
                v.addView(holder.contentView);
                holder.itemView = v;
                LayoutInflater.from(parent.getContext()).inflate(getSelectLayoutId(), v, true);
                holder.selectLayout = v.findViewById(R.id.fl_select_layout);
                holder.selectLayout.setOnClickListener(selectClickListener);
                holder.selectBox = v.findViewById(R.id.cb_select);
            }else {
                holder.itemView = holder.contentView;
            }
            holder.itemView.setTag(R.id.item_holder, holder);
        } else {
            holder = (MzListView.ViewHolder)convertView.getTag(R.id.item_holder);
        }
        bindView(holder, position);

        if (holder.swipeLayout != null){
            holder.swipeLayout.quickClose();
            holder.swipeLayout.setSwipeEnable(selectMode == SELECT_MODE_NORMAL);
        }

        if (holder.selectBox != null){
            // In normal mode the overlay is GONE, so only box mode shows it.
            holder.selectLayout.setVisibility(selectMode == SELECT_MODE_NORMAL ? View.GONE : View.VISIBLE);
            holder.selectLayout.setTag(position);
            // The click listener reads this tag, which must be refreshed on each bind because
            // reused views change position.
            holder.selectLayout.setTag(R.id.item_position, position);
            if (selectMode == SELECT_MODE_SELECT_BOX){
                holder.selectBox.setChecked(isSelected(position));
            }
        }

        // In box mode a tap anywhere on the row content toggles selection, not just a tap on the
        // overlay.
        if (selectMode == SELECT_MODE_SELECT_BOX){
            holder.contentView.setOnClickListener(selectClickListener);
            holder.contentView.setTag(R.id.item_position, position);
        }
        return holder.itemView;
    }

    public abstract void bindView(MzListView.ViewHolder holder, int position);

    public abstract MzListView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectListener(SelectionListener listener){
        selectListener = listener;
    }

    public void setSelected(int position, boolean selected){
        selectedMap.put(position, selected);
    }

    public void setAllSelected(boolean selected) {
        // Clearing first drops entries for positions beyond the current count.
        selectedMap.clear();
        for (int i = 0; i < getCount() ; i++){
            setSelected(i, selected);
        }
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Tells the listener before the views refresh; throws if no listener was set.
        selectListener.notifyDataSetChanged(getCount());
        super.notifyDataSetChanged();
    }
}
