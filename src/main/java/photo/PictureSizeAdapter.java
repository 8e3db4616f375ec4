package photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The camera's picture size list: one row a size, from the given row layout.
 */
public class PictureSizeAdapter extends ArrayAdapter {

    public PictureSizeAdapter(Context context, int rowLayout, List sizes) {
        super(context, rowLayout, sizes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (!(row instanceof TextView)) {
            row = new TextView(getContext());
            int pad = Math.round(12 * getContext().getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
        }
        ((TextView) row).setText(String.valueOf(getItem(position)));
        return row;
    }
}
