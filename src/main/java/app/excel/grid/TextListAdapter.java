/*
 * Shows a list of strings as single-line TextViews, each 48 dp tall and styled with
 * TextStyle.HEADER. It is used as the caption grid by both header views. Items are cast to
 * CharSequence when bound, and views are wrapped in CellGridAdapter.CellHolder.
 */
package app.excel.grid;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.table.TextStyle;

public class TextListAdapter extends RecyclerView.Adapter {

    private Context context;
    private TextStyle style;

    private List items;
    private final ViewGroup.LayoutParams params;

    public TextListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.style = TextStyle.HEADER;

        float ratio = context.getResources().getDisplayMetrics().density;
        // e.g. a density of 2 gives 96 px, matching the row height CellGridAdapter computes for
        // grid cells.
        int height = (int) (48 * ratio);    // dp
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public TextView createTextView(Context context, TextStyle mStyle) {
        TextView textView = new TextView(context);

        textView.setLayoutParams(params);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Reuses the grid's styling, so captions and cells share size, colour and gravity rules.
        CellGridAdapter.applyStyle(textView, mStyle);

        return textView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView itemView = (TextView) viewHolder.itemView;
        itemView.setText((CharSequence) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = createTextView(context, style);
        return new CellGridAdapter.CellHolder(view);
    }

}
