/*
 * Shows DictItem entries as cells of which at most one is chosen, tracked by name in
 * selectedValue. On a click, itemClickListener reads the position tag and onItemClick decides the
 * new state. ItemCallback.onItemChecked may then veto it; otherwise select updates selectedValue,
 * all rows redraw and onItemClick reports the change. setItems fixes the shared line count and
 * cell height and also clears the selection. onItemClick and isSelected are protected and can be
 * overridden.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adjunct.model.DictItem;

import app.dialog.panel.ItemCallback;

import com.lorvetec.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表适配器
 */
public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder> {

    protected List items = new ArrayList<>();
    private Context context;

    private final int shortHeight;
    private final int tallHeight;
    private final int normalTextColor;
    private final int selectedTextColor;
    private final Drawable normalBackground;
    private final Drawable selectedBackground;

    /**
     * When false, clicking the chosen cell leaves it chosen; when true, a second click clears it.
     */
    protected boolean allowDeselect = true;
    /**
     * null means nothing is chosen; only one name is kept, so choosing another item replaces it.
     */
    private String selectedValue = null;
    private int lineCount;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();

            onItemClick(position);
        }
    };

    /**
     * Optional; when null, clicks only update the selection and redraw.
     */
    protected ItemCallback selectionListener;

    public String getSelectedValue() {
        return selectedValue;
    }
    protected boolean isSelected(int position){
        DictItem item = (DictItem) items.get(position);
        // Compares names, so every item sharing the chosen name shows as selected.
        return selectedValue != null && selectedValue.equals(item.getName());
    }

    public SingleChoiceAdapter(Context context, boolean allowDeselect) {
        this.context = context;

        Resources r = context.getResources();
        float scale = r.getDisplayMetrics().density;

        this.allowDeselect = allowDeselect;

        // At density 3.0 the short cell is 96 px and the tall one 144 px; the int cast drops any
        // fraction.
        shortHeight = (int) (32 * scale);
        tallHeight = (int) (48 * scale);

        normalTextColor = 0xff666666;
        selectedTextColor = 0xff0081ff;

        normalBackground = r.getDrawable(R.drawable.shape_filter_view_normal);
        selectedBackground = r.getDrawable(R.drawable.shape_filter_view_select);
    }

    public void bindView(SingleChoiceViewHolder holder, int position) {

        final DictItem item = (DictItem) items.get(position);
        final TextView titleView = holder.titleView;

        titleView.setLines(lineCount);
        holder.itemView.getLayoutParams().height = (lineCount == 1) ? shortHeight : tallHeight;

        //setText
        titleView.setText(item.toString());


        //背景&文本颜色
        if (isSelected(position)) {
            // Selected rows get the second colour and background, and the else branch resets
            // recycled views.
            titleView.setTextColor(selectedTextColor);
            titleView.setBackgroundDrawable(selectedBackground);
        } else {
            titleView.setTextColor(normalTextColor);
            titleView.setBackgroundDrawable(normalBackground);
        }

        //设置标记。
        holder.itemView.setTag(position);
    }

    /**
     * Resets the selection without redrawing; callers that need the UI updated must notify.
     */
    public void clear() {
        selectedValue = null;
    }

    protected void onItemClick(final int position) {
        // Example: with allowDeselect false, clicking the chosen item returns here with nothing
        // changed; with it true, the new state becomes false and the item is cleared.
        final boolean origin = isSelected(position);
        if (origin && !allowDeselect) {
            return;
        }

        final boolean selected = !origin;

        //事件接口
        if (selectionListener != null && selectionListener.onItemChecked((DictItem) items.get(position), selected)) {
            // onItemChecked returning true cancels the click: no state change, no redraw and no
            // onItemClick call.
            return;
        }

        // The state is updated before notifyDataSetChanged so the rebinding sees the new value.
        select(position, selected);

        notifyDataSetChanged();

        //事件接口
        if (selectionListener != null) {
            // Reported after the redraw, with the state that was just applied.
            selectionListener.onItemClick((DictItem) items.get(position), selected);
        }

    }

    /**
     * Does not redraw; passing false clears the selection whichever item held it, and the item at
     * position is returned either way.
     */
    public DictItem select(int position, boolean selected) {
        DictItem item = (DictItem) items.get(position);

        //更新数据源
        if(selected){
            selectedValue = item.getName();
        } else {
            selectedValue = null;
        }
        return item;
    }


    @Override
    public SingleChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reuses the multiple choice layout and title id, so both lists look alike.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_multiple_choice_layout, parent, false);

        SingleChoiceViewHolder holder = new SingleChoiceViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.tv_title_multiple_choice_layout);
        // lineCount is applied here and again in bindView, so recycled holders follow the latest
        // setItems.
        holder.titleView.setLines(lineCount);
        view.getLayoutParams().height = (lineCount == 1) ? shortHeight : tallHeight;

        view.setOnClickListener(itemClickListener);

        return holder;
    }


    @Override
    public void onBindViewHolder(SingleChoiceViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Any text longer than 10 characters makes all rows two lines high. The selection is cleared,
     * so setSelectedValue must come after setItems to take effect.
     */
    public void setItems(List items) {
        this.items = items;

        int lines = 1;
        for (Object o : items) {
            DictItem item = (DictItem) o;
            if (item.toString().length() > 10) {
                lines = 2;
            }
        }
        lineCount = lines;
        clear();
    }

    public void setSelectionListener(ItemCallback listener) {
        this.selectionListener = listener;
    }

    /**
     * Stores the name as given, without checking it against items and without redrawing.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    class SingleChoiceViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public SingleChoiceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
