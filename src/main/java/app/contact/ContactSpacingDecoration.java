/*
 * Holds pixel sizes for a header and a gap, a grey fill paint and an item list. Its offset and
 * overlay callbacks are empty, so as shown it reserves no space and draws nothing.
 */
package app.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ContactSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int headerHeight;
    private final int gapHeight;
    private final SparseArray headerCache;
    private List items;
    private Paint paint;

    public ContactSpacingDecoration(Context context) {
        // Converts dp to pixels, dropping any fraction; at density 2.0 the header is 80 px and the
        // gap 16 px.
        this.headerHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        this.gapHeight = (int) (8 * context.getResources().getDisplayMetrics().density);
        this.headerCache = new SparseArray();

        paint = new Paint();
        paint.setColor(0xFF999999);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public void setItems(List items) {
        this.items = items;
        // Cached entries belong to the previous list, so they are dropped whenever the list is
        // replaced.
        this.headerCache.clear();
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }
}
