/*
 * Backs a grid of chosen Dictionary2 entries, keeping them in insertion order in items and their
 * codes as keys in codeMap, so each code appears at most once. The constructor and addItem skip
 * codes already present. Each row's delete icon carries its position as a tag, and the shared
 * deleteListener removes that entry from both collections and refreshes the grid.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draderio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback2.DebouncedViewClickListener;
import app.dictionary.Dictionary2;

public class SelectedTreeAdapter extends BaseAdapter {
    private Context context;
    private List items;
    /**
     * Used only as a set of the codes in items, with every value null; removeAt and addItem update
     * it together with items so duplicate checks stay correct.
     */
    private HashMap codeMap;
    private DebouncedViewClickListener deleteListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            // getView sets this tag each time a row is bound, so it is the row's current position;
            // notifyDataSetChanged below rebuilds the rows, which refreshes the tags after the
            // shift.
            int position = (Integer) view.getTag();
            removeAt(position);
            notifyDataSetChanged();
        }
    };

    public SelectedTreeAdapter(Context context, List beans) {
        this.context = context;
        items = new ArrayList();
        codeMap = new HashMap();
        // A null list gives an empty adapter rather than an error.
        if (beans != null) {
            for (Dictionary2 bean : (List<Dictionary2>) beans) {
                addItem(bean);
            }
        }
    }

    private void removeAt(int position) {
        Dictionary2 removed = (Dictionary2) items.remove(position);
        codeMap.remove(removed.code);
    }

    public void addItem(Dictionary2 item) {
        // A code already in the grid is ignored; adding code "A" twice leaves one row.
        if (!codeMap.containsKey(item.code)) {
            items.add(item);
            codeMap.put(item.code, null);
        }
    }

    public List getItems() {
        return items;
    }

    @Override
    public Dictionary2 getItem(int position) {
        return (Dictionary2) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes for later rows after a removal.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        try {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_gridview_layout_select_tree_dialog, parent, false);
            Dictionary2 bean = getItem(position);
            TextView nameText = (TextView) itemView.findViewById(R.id.tv_name_item_show_select_tree_gridview);
            ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.icon_delete_item_show_select_tree_gridview);
            nameText.setText(bean.toString());
            deleteIcon.setTag(Integer.valueOf(position));
            deleteIcon.setOnClickListener(deleteListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }
}
