/*
 * Shows a list of DictItem entries as toggleable cells where any number can be chosen, keeping the
 * chosen ones by name in selectedValues while each cell displays the item's toString. setItems
 * picks one line count and cell height for every row. bindView paints each row from that height
 * and from whether its name is in selectedValues, then stores the row position as the view tag. A
 * click reads that tag, flips the name's membership through updateSelection and redraws all rows.
 * The selection can be replaced or read out as a list of name strings.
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

import com.lorvetec.common.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 多选适配器
 */
public class MultipleChoiceAdapter2 extends RecyclerView.Adapter<MultipleChoiceAdapter2.MultipleChoiceViewHolder> {

    /**
     * Holds DictItem objects that are cast on every access; setItems replaces this reference
     * rather than copying into it.
     */
    private List items = new ArrayList<>();
    /**
     * Holds item names as Strings, not positions, so a choice follows the name when items are
     * replaced or reordered; setSelectedValues may swap in a whole new list.
     */
    private List selectedValues = new ArrayList();

    private Context context;
    private final int shortHeight;
    private final int tallHeight;
    private final int normalTextColor;
    private final int selectedTextColor;
    private final Drawable normalBackground;
    private final Drawable selectedBackground;

    /**
     * Either 1 or 2 once setItems has run, and 0 before that; shared by every row.
     */
    private int lineCount;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the position written by bindView, so it always matches the row's latest
            // binding.
            int position = (int) view.getTag();
            boolean selected = !isSelected(position);

            //更新数据源中item的选中状态，便于刷新UI后重新绑定视图的选中状态；
            updateSelection(position, selected);
            // Every row is rebound, so all cells showing the same name change colour together.
            notifyDataSetChanged();
        }
    };


    public MultipleChoiceAdapter2(Context context) {
        this.context = context;

        Resources r = context.getResources();
        // Density converts dp to pixels: at density 2.0 the short cell is 64 px and the tall one
        // 96 px, with the int cast dropping any fraction.
        float scale = r.getDisplayMetrics().density;
        shortHeight = (int) (32 * scale);
        tallHeight = (int) (48 * scale);

        normalTextColor = 0xff666666;
        selectedTextColor = 0xff0081ff;

        // Both drawables are loaded once and shared by every row.
        normalBackground = r.getDrawable(R.drawable.shape_filter_view_normal);
        selectedBackground = r.getDrawable(R.drawable.shape_filter_view_select);

    }

    /**
     * Matches by name with a linear scan, so two items that share a name count as selected
     * together.
     */
    private boolean isSelected(int position) {
        DictItem item = (DictItem) items.get(position);
        final String value = item.getName();

        for (Iterator it = selectedValues.iterator(); it.hasNext(); ) {
            String v = (String) it.next();
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live field, so a caller's edits to it show up on the next bind.
     */
    public List getSelectedValues() {
        return selectedValues;
    }

    @Override
    public MultipleChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_list_multiple_choice_layout, parent, false);

        MultipleChoiceViewHolder holder = new MultipleChoiceViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.tv_title_multiple_choice_layout);
        // lineCount is applied here and again in bindView, so recycled holders follow the latest
        // setItems.
        holder.titleView.setLines(lineCount);
        view.getLayoutParams().height = (lineCount == 1) ? shortHeight : tallHeight;

        view.setOnClickListener(itemClickListener);

        return holder;
    }

    public void bindView(MultipleChoiceViewHolder holder, int position) {

        final DictItem item = (DictItem) items.get(position);
        final TextView titleView = holder.titleView;

        titleView.setLines(lineCount);
        holder.itemView.getLayoutParams().height = (lineCount == 1) ? shortHeight : tallHeight;

        //setText
        titleView.setText(item.toString());

        //背景&文本颜色
        if (isSelected(position)) {
            // Selected rows get the second colour and background, and the else branch resets
            // recycled views that were selected before.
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
     * Deselecting removes only the first equal name; selecting adds the name only if it is absent,
     * so each name is stored at most once.
     */
    public void updateSelection(int position, boolean selected) {
        final DictItem item = (DictItem) items.get(position);

        if (!selected) {
            //移除选择
            final String value = item.getName();

            for (Iterator it = selectedValues.iterator(); it.hasNext(); ) {
                String v = (String) it.next();
                if (!v.equals(value)) {
                    continue;
                }

                // The break right after remove keeps the loop from calling it.next() on a list
                // changed outside the iterator, which would throw ConcurrentModificationException.
                selectedValues.remove(v);
                break;
            }
        } else {
            if (!isSelected(position)) {
                selectedValues.add(item.getName());
            }
        }
    }

    /**
     * Any item whose text is longer than 10 characters makes every row two lines: texts of 4, 8
     * and 11 characters give lineCount 2 and the tall height. The selection is kept.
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
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not tied to a particular item.
        return position;
    }

    @Override
    public void onBindViewHolder(MultipleChoiceViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void setSelectedValues(List selectedValues) {
        // A null argument becomes an empty list so later scans never hit null; a non-null list is
        // kept by reference.
        this.selectedValues = selectedValues;

        if (selectedValues == null) {
            this.selectedValues = new ArrayList();
        }
    }

    class MultipleChoiceViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public MultipleChoiceViewHolder(View itemView) {
            super(itemView);
        }
    }

}
