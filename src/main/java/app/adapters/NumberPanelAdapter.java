/*
 * Shows an array of strings as key cells; each cell's tag carries its text, and the one listener
 * given to setOnItemClickListener receives every cell click, so it reads that tag to know which
 * key was pressed. Position 12 is special: its enabled state follows isLocked at bind time, and
 * refreshSpecialItem rebinds just that cell.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

public class NumberPanelAdapter extends RecyclerView.Adapter<NumberPanelAdapter.NumberViewHolder> {

    private String[] items;

    private Context context;
    /**
     * Must be set before cells are inflated, because onCreateViewHolder attaches it only once per
     * view.
     */
    private View.OnClickListener clickListener;

    private int selectedIndex;

    /**
     * Returns false, so bindView enables position 12 on every bind.
     */
    private boolean isLocked() {
        return false;
    }

    public NumberPanelAdapter(Context context) {
        this.context = context;
        // An empty array makes getItemCount 0 until setItems is called.
        items = new String[0];
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The array length drives getItemCount; position 12 exists only when there are 13 or more
     * items.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    private boolean isSpecialPosition(int position) {
        return position == 12;
    }

    /**
     * 刷新特殊按钮（位置12）的item视图。
     */
    public void refreshSpecialItem() {
        // Rebinds only index 12, so isLocked is read again for that cell without touching the
        // others.
        notifyItemChanged(12);
    }

    public void bindView(NumberPanelAdapter.NumberViewHolder holder, int position) {
        //显示
        holder.textView.setText(items[position]);
        // The tag holds the key text rather than the position, which is what the click listener
        // gets from the view.
        holder.itemView.setTag(items[position]);

        //特殊的item按钮；
        if (isSpecialPosition(position)) {
            //设置：【锁定状态】则不可用，否则可用；
            holder.itemView.setEnabled(!isLocked());
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public NumberPanelAdapter.NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_number_panel_recycler_view_layout, parent, false);
        NumberPanelAdapter.NumberViewHolder holder = new NumberPanelAdapter.NumberViewHolder(view);
        holder.textView = (TextView) view.findViewById(R.id.tv_text_item_recycler_view_number_panel);

        view.setOnClickListener(clickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    class NumberViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public NumberViewHolder(View itemView) {
            super(itemView);
        }
    }
}
