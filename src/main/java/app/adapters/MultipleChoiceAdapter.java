/*
 * Shows preset string values as selectable rows and keeps the chosen values in selectedItems, in
 * single- or multi-select mode. setItems stores the list and picks one or two text lines for every
 * row. bindItem colours each row by whether its value is selected and tags the row with its
 * position. The shared click listener reads that tag and toggles the value. After a toggle, the
 * selection is joined into one string and offered to SelectionListener.onBeforeChange; unless that
 * returns true, the list is redrawn and onSelectionChanged receives the string.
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

import com.lorvetec.common.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog.panel.InputHistory;

/**
 * 预设值的适配器类
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MultipleChoiceAdapter extends RecyclerView.Adapter {

    // Fixed in the constructor; in single-select mode a new pick replaces the previous one.
    private boolean multiSelect;
    private int expandedItemHeight;
    private int itemHeight;
    private int normalTextColor;
    private int selectedTextColor;
    private Drawable normalBackground;
    private Drawable selectedBackground;
    private Context context;
    private List items = new ArrayList();
    // Either 1 or 2, set by setItems and applied to every row.
    private int lineCount;

    private SelectionListener selectionListener;

    public MultipleChoiceAdapter(Context context, boolean multiSelect) {
        this.context = context;
        this.multiSelect = multiSelect;
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        // Row heights are stored in px, 32 dp for one-line rows and 48 dp for two-line rows; at
        // density 3.0 these are 96 and 144.
        itemHeight = (int) (32 * density);
        expandedItemHeight = (int) (48 * density);
        normalTextColor = 0xFF666666;
        selectedTextColor = 0xFF0081FF;

        normalBackground = resources.getDrawable(R.drawable.shape_filter_view_normal);
        selectedBackground = resources.getDrawable(R.drawable.shape_filter_view_select);
        selectedItems = new ArrayList();
    }

    // Holds selected values, not positions, so two rows with the same text share one selected
    // state.
    private List selectedItems;

    private void clear() {
    }

    private boolean isSelected(String value) {
        return selectedItems.contains(value);
    }

    /**
     * 将选择的项目连接成字符串
     *
     * @param selectedItems
     * @return 有必要时用分隔符连接
     */
    public String joinSelected(List selectedItems) {
        String selectedValue;
        // A single selection is returned unchanged. With several, only multi-select joins them, so
        // ["a","b"] with "," gives "a,b"; otherwise the first one is returned. An empty list gives
        // "".
        if (selectedItems.size() == 1) {
            selectedValue = (String) selectedItems.get(0);
        } else {
            selectedValue = "";
            String separator = InputHistory.getInstance().getSeparator();
            if (multiSelect) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < selectedItems.size(); j++) {
                    if (j != 0) {
                        sb.append(separator);
                    }
                    sb.append((String) selectedItems.get(j));
                }
                selectedValue = sb.toString();
            } else if (!selectedItems.isEmpty()) {
                selectedValue = (String) selectedItems.get(0);
            }
        }
        return selectedValue;
    }

    /**
     * 视图绑定数据
     *
     * @param holder
     * @param position
     */
    public void bindItem(ItemViewHolder holder, int position) {
        String item = (String) items.get(position);
        TextView textView = holder.textView;
        textView.setText(item);
        textView.setLines(lineCount);
        holder.itemView.getLayoutParams().height = lineCount == 1 ? itemHeight : expandedItemHeight;
        textView.setTextColor(normalTextColor);
        textView.setBackgroundDrawable(normalBackground);
        boolean isSelected = isSelected(item);
        if (isSelected) {
            textView.setTextColor(selectedTextColor);
            textView.setBackgroundDrawable(selectedBackground);
        } else {
            textView.setTextColor(normalTextColor);
            textView.setBackgroundDrawable(normalBackground);
        }
        // itemClickListener reads this tag, so it is rewritten on every bind to match the row's
        // current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewCode) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_multiple_choice_layout, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_title_multiple_choice_layout);
        holder.textView = textView;
        // Lines and height are set here and again in bindItem, so recycled holders follow the
        // latest setItems.
        textView.setLines(lineCount);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = lineCount == 1 ? itemHeight : expandedItemHeight;
        // One listener serves every row, and each row is identified by its tag.
        itemView.setOnClickListener(itemClickListener);
        return holder;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            String item = (String) items.get(position);
            boolean isSelected = isSelected(item);
            if (isSelected) {
                selectedItems.remove(item);
            } else {
                // Single select empties the selection first, so at most one value stays selected.
                if (!multiSelect) {
                    selectedItems.clear();
                }
                selectedItems.add(item);
            }
            String selectedValue = joinSelected(selectedItems);
            // 如果事件已经被处理
            if (selectionListener != null
                    && selectionListener.onBeforeChange(selectedValue)) {
                // The toggle has already been applied to selectedItems at this point; only the
                // redraw and onSelectionChanged are skipped.
                return;
            }
            notifyDataSetChanged();
            if (selectionListener != null) {
                // The boolean returned by onSelectionChanged is not used here.
                selectionListener.onSelectionChanged(selectedValue);
            }
        }
    };

    public void setItems(List list) {
        // Keeps the caller's list reference and does not notify, so callers redraw the list
        // themselves.
        items = list;
        // A value longer than 10 characters switches all rows to two lines; for example, ["ab",
        // "abcdefghijk"] gives 2, and an empty list keeps 1.
        int count = 1;
        for (String value : (List<String>) list) {
            if (value.length() > 10) {
                count = 2;
                break;
            }
        }
        this.lineCount = count;
        clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        boolean onBeforeChange(String selectedValue);

        boolean onSelectionChanged(String selectedValue);
    }

}
