package app.picker;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格item间隔
 *
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;// 列数
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // item position
        int column = position % spanCount;// item column

        if (includeEdge) {
            // Edge mode gives outer edges the full spacing, and adjacent gaps still add up to
            // spacing. With 3 columns and spacing 30, left/right are 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount;// spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;// (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) {// top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing;// item bottom
        } else {
            // Without edges, 3 columns and spacing 30 give left/right of 0/20, 10/10 and 20/0, so
            // each inner gap is 30. Only rows after the first get a top gap.
            outRect.left = column * spacing / spanCount;// column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount;// spacing - (column + 1) * ((1f /    spanCount) * spacing)
            Log.i("out", outRect.left+" , right:"+ outRect.right);
            if (position >= spanCount) {
                outRect.top = spacing;// item top
            }
        }
    }
}
