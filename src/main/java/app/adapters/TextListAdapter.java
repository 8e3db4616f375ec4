/*
 * Lists TemplateItem entries with a title and content and lets one be selected at a time. A row
 * click toggles selectedItem, compared with equals, then redraws all rows and passes the new
 * selection to SelectListener, or null after a deselect. Each row shows a more view when the
 * second line of its content is ellipsized; tapping that view opens an AlertDialog with the full
 * content. The selection is kept across setItems.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import java.util.ArrayList;
import java.util.List;

import adjunct3.TemplateItem;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {

    private List items = new ArrayList<>();
    private Context context;

    private SelectListener selectListener;

    /**
     * Compared with equals, so it stays highlighted after setItems if the new list holds an equal
     * item.
     */
    private TemplateItem selectedItem;

    private void clear() {
        //这里不需要清空已选择项
    }

    /**
     * With nothing selected this returns false, so no row is highlighted.
     */
    private boolean isSelectedItem(TemplateItem item) {
        if (selectedItem == null) {
            return false;
        }

        return selectedItem.equals(item);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // The tag is the position set in TextViewHolder.bind.
            final int position = (int) view.getTag();
            TemplateItem item = (TemplateItem) items.get(position);
            if (isSelectedItem(item)) {
                selectedItem = null;
            } else {
                selectedItem = item;
            }
            // All rows redraw before the listener runs, so the old and new selections repaint
            // together.
            notifyDataSetChanged();

            //触发回调
            if (selectListener == null) {
                return;
            }
            // Receives null when the click cleared the selection.
            selectListener.onSelect(selectedItem);
        }
    };

    public TemplateItem getSelectedItem() {
        return selectedItem;
    }

    public TextListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_text_template_layout, parent, false);
        return new TextViewHolder(view, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void bindView(TextViewHolder holder, int position) {
        TemplateItem item = (TemplateItem) items.get(position);

        holder.bind(item, position, isSelectedItem(item));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void setItems(List items) {
        this.items = items;
        clear();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView contentView;

        private final View moreView;

        /**
         * Holds the full content for the dialog, since the content view may show it cut short.
         */
        private String summary;

        private boolean expanded = false;

        /**
         * 判断第二行文本是否被省略
         */
        private boolean isEllipsized(TextView textView) {
            // getLayout is null before the TextView has been laid out, and this then reports no
            // ellipsis.
            Layout layout = textView.getLayout();
            if (layout == null) {
                return false;
            }

            int lineCount = layout.getLineCount();
            if (lineCount < 2) {
                return false;
            }

            // Line index 1 is the second line; a positive count means characters were cut there.
            return layout.getEllipsisCount(1) > 0;
        }

        public void bind(TemplateItem item, int position, boolean selected) {

            titleView.setText(item.getTitle());

            //设置内容
            summary = item.getContent();
            contentView.setText(item.getContent());

            // Checked right after setText, so it reflects whatever layout the view has at bind
            // time.
            moreView.setVisibility(isEllipsized(contentView) ? View.VISIBLE : View.GONE);
            // The more view's background follows the selection so it matches the row's highlight.
            moreView.setBackgroundColor(selected ? 0xffe6f4ff : 0xffffffff);

            // Setting the selected state lets state-list drawables on the row show the selection.
            itemView.setSelected(selected);
            itemView.setTag(position);
            moreView.setOnClickListener(this);
        }

        public TextViewHolder(View itemView, View.OnClickListener itemClickListener) {
            super(itemView);

            moreView = itemView.findViewById(R.id.tv_show_more);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);

            itemView.setOnClickListener(itemClickListener);
            moreView.setOnClickListener(this);
        }

        /**
         * Opens a dialog with the row's title and full content; the 关闭 (close) button has no
         * listener and just dismisses it.
         */
        @Override
        public void onClick(View view) {
            (new AlertDialog.Builder(view.getContext()))
                    .setTitle(titleView.getText().toString())
                    .setMessage(summary)
                    .setPositiveButton("关闭", null).show();
        }
    }

    public interface SelectListener {
        /**
         * Called with the new selection, or null after a deselect.
         */
        boolean onSelect(TemplateItem item);
    }
}
