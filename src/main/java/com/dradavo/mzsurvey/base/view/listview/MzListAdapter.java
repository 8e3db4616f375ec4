package com.dradavo.mzsurvey.base.view.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The adapter of an MzListView: rows are made and bound through view holders, and in the managing
 * state (1) each row shows a check box whose selection the management bar acts on.
 */
public abstract class MzListAdapter<VH extends MzListView.ViewHolder> extends BaseAdapter {
    private IMzListView listView;
    private boolean hasManager;
    private int state;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    @Override
    public abstract Object getItem(int position);

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        if (holder.checkBox != null) {
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setVisibility(hasManager && state == 1 ? View.VISIBLE : View.GONE);
            holder.checkBox.setChecked(selected.contains(position));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selected.add(position);
                    } else {
                        selected.remove(position);
                    }
                    if (listView != null) {
                        listView.onSelectChange(selected.size(), isSelectAll());
                    }
                }
            });
        }
        if (holder.swipeMenuLayout != null) {
            holder.swipeMenuLayout.setSwipeEnable(state == 0);
        }
        return convertView;
    }

    public void setListView(IMzListView listView) {
        this.listView = listView;
    }

    public void setHasManager(boolean hasManager) {
        this.hasManager = hasManager;
    }

    public int getState() {
        return state;
    }

    /** 0 browsing, 1 managing; leaving the managing state clears the selection. */
    public void setState(int state) {
        this.state = state;
        if (state == 0) {
            selected.clear();
        }
        notifyDataSetChanged();
        if (listView != null) {
            listView.notifyDataSetChanged(state);
        }
    }

    public boolean isSelectAll() {
        return getCount() > 0 && selected.size() == getCount();
    }

    public void setSelectAll(boolean select) {
        selected.clear();
        if (select) {
            for (int i = 0; i < getCount(); i++) {
                selected.add(i);
            }
        }
        notifyDataSetChanged();
        if (listView != null) {
            listView.onSelectChange(selected.size(), isSelectAll());
        }
    }

    public List getSelectBeans() {
        List<Object> beans = new ArrayList<>();
        for (Integer position : selected) {
            if (position < getCount()) {
                beans.add(getItem(position));
            }
        }
        return beans;
    }
}
