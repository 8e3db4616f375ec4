/*
 * Shows DictItem entries in a RecyclerView with one checkbox per row, and keeps a separate list of
 * checked items. getItemViewType returns 2 where an item's first sort-key character differs from
 * the previous item's, and 1 otherwise. onCreateViewHolder picks the layout from that type, and
 * bindItem fills the section title for it. A tap flips the row's checkbox through toggleSelection,
 * and bindItem restores each checkbox from the selection list when rows are reused.
 */
package app.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import app.adjunct.model.DictItem;
import app.callback2.DebouncedViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {
    /**
     * Reads the holder from the view tag that bindItem sets, so it only works on rows that have
     * been bound. The selection list is updated before the checkbox so the two agree.
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            ContactViewHolder holder = (ContactViewHolder) view.getTag();
            boolean isChecked = !holder.checkBox.isChecked();
            int position = holder.getLayoutPosition();
            toggleSelection(position, isChecked);
            holder.checkBox.setChecked(isChecked);
        }
    };
    private Context context;
    /**
     * Must be set through setItems before use; counting, binding and selection all read positions
     * from it.
     */
    private List items;
    private List selectedContacts;
    private final LayoutInflater inflater;

    public ContactAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        selectedContacts = new ArrayList<DictItem>();
    }

    private void addSelected(DictItem item) {
        this.selectedContacts.add(item);
    }

    /**
     * Matches by getName, so distinct items that share a name count as one selection.
     */
    private boolean isSelected(DictItem item) {
        String name = item.getName();
        for (DictItem s : (List<DictItem>) selectedContacts) {
            if (s.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first name match, and the break stops the loop right after the list is
     * changed.
     */
    private void removeSelected(DictItem item) {
        String name = item.getName();
        for (DictItem s : (List<DictItem>) selectedContacts) {
            if (s.getName().equals(name)) {
                this.selectedContacts.remove(s);
                break;
            }
        }
    }

    public void bindItem(ContactViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        holder.itemView.setTag(holder);

        DictItem item = (DictItem) items.get(position);
        holder.nameView.setText(item.toString());
        if (viewType == 2) {
            // The title is the uppercased first sort-key character, so "li" gives "L".
            // sectionTitleView is only looked up for type 2 holders, so this must stay inside the
            // check.
            char c = item.getSortKey().charAt(0);
            String sectionTitle = String.valueOf(c).toUpperCase();
            holder.sectionTitleView.setText(sectionTitle);
        }
        // Re-derived from the selection list because a reused holder may still show another row's
        // state.
        holder.checkBox.setChecked(isSelected(item));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 continues a group and uses the plain layout; type 2 uses the layout with the
        // section title and line.
        View view = inflater.inflate(
            viewType == 1 ? R.layout.item_contact_layout : R.layout.item_contact_tile_layout,
            viewGroup,
            false);

        ContactViewHolder holder = new ContactViewHolder(view);
        holder.imageView = (ImageView) view.findViewById(R.id.im_user_photo_contact_item);
        holder.nameView = (TextView) view.findViewById(R.id.im_user_name_contact_item);
        holder.departmentView = (TextView) view.findViewById(R.id.im_department_contact_item);
        holder.checkBox = (CheckBox) view.findViewById(R.id.im_check_box_contact_item);
        if (viewType == 2){
            holder.sectionTitleView = (TextView) view.findViewById(R.id.tv_split_title_contact_item);
            holder.sectionLineView = view.findViewById(R.id.v_split_line_contact_item);
        }
        view.setOnClickListener(clickListener);
        return holder;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void toggleSelection(int position, boolean isSelected) {
        DictItem item = (DictItem) items.get(position);
        if (isSelected) {
            addSelected(item);
        } else {
            removeSelected(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return 2;
        }

        char firstChar = ((DictItem) items.get(position)).getSortKey().charAt(0);
        char prevFirstChar = ((DictItem) items.get(position - 1)).getSortKey().charAt(0);

        // Digits fold into '#' so all numeric keys share one group. Keys "ab", "ac", "1x", "2y"
        // give types 2, 1, 2, 1.
        if (firstChar >= '0' && firstChar <= '9') {
            firstChar = '#';
        }
        if (prevFirstChar >= '0' && prevFirstChar <= '9') {
            prevFirstChar = '#';
        }

        return firstChar == prevFirstChar ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ContactViewHolder) holder, position);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView departmentView;
        public CheckBox checkBox;
        public TextView sectionTitleView;
        public View sectionLineView;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }
    }
}
