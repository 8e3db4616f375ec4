/*
 * RecyclerView adapter that shows template items and keeps at most one of them selected. Every
 * item view gets the same click listener. bindItem tags each view with its position, and the
 * listener reads that tag to toggle the selection and refresh all rows. setData replaces the list
 * and clears the selection without notifying, so the caller must call notifyDataSetChanged, as
 * TemplateSelectDialog does.
 */
package app.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.view.CommonButton;

import app.form.TemplateItem;

import java.util.ArrayList;
import java.util.List;

public class TemplateGridAdapter extends RecyclerView.Adapter {

    private Context context;
    private List items;
    /**
     * Compared by identity, so only the exact object taken from the current list counts as
     * selected.
     */
    private TemplateItem selectedItem;


    public TemplateGridAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }


    public TemplateItem getSelectedItem() {
        return selectedItem;
    }

    public void bindItem(TemplateViewHolder holder,int position){
        TemplateItem item = (TemplateItem) items.get(position);
        boolean selected = selectedItem != null && selectedItem == item;

        holder.bind(item,selected);
        // The click listener reads this tag to find the item. Every selection change rebinds all
        // rows, which keeps the tags in step with the positions.
        holder.itemView.setTag(position);
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_template_grid_layout,parent,false);
        view.setOnClickListener(clickListener);
        return new TemplateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TemplateViewHolder) holder,position);
    }

    public void setData(List list){
        // The given list itself is stored. The caller must call notifyDataSetChanged afterwards
        // for the grid to update.
        this.items = list;
        selectedItem = null;
    }

    private View.OnClickListener clickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Clicking the selected item clears the selection, and clicking any other item selects
            // it. The full refresh redraws both the old and the new row.
            int index = (int) v.getTag();
            TemplateItem item = (TemplateItem) items.get(index);
            if(selectedItem != null && selectedItem == item){
                selectedItem = null;
                notifyDataSetChanged();
                return;
            }
            selectedItem = item;
            notifyDataSetChanged();
        }
    };

    static class TemplateViewHolder extends RecyclerView.ViewHolder{
        private final CommonButton nameButton;
        public TemplateViewHolder(View itemView) {
            super(itemView);
            nameButton = itemView.findViewById(R.id.tv_title_name_select_zq_layout);
        }

        public void bind(TemplateItem item,boolean selected){
            nameButton.setText(item.getName());
            // The button's selected state is what marks the chosen template on screen.
            nameButton.setSelected(selected);
        }
    }
}
