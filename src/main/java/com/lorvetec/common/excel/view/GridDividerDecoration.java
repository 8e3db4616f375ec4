/*
 * Draws grid lines around the items of a RecyclerView laid out in spanCount columns.
 * getItemOffsets reserves dividerSize on the left and top of every item, plus the right side for
 * the last column and the bottom for the last row, so neighbours share one gap. onDraw then
 * strokes the left edge, the bottom of each row and the right edge of each first-row column. It
 * takes the extents from visible children. itemCount is fixed at construction, so last-row
 * detection goes by that count, not by the adapter's current size.
 */
package com.lorvetec.common.excel.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 为Grid布局描出分割线
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int itemCount;
    private final int spanCount;
    private final int dividerSize;
    private Paint dividerPaint;


    public GridDividerDecoration(int itemCount, int spanCount, int color, int size) {
        this.itemCount = itemCount;
        this.spanCount = spanCount;
        dividerSize = size;
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(color);
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setStyle(Paint.Style.FILL);
        // The stroke is centred on an item edge, so doubling it lets the line reach dividerSize
        // into the gap, e.g. size 2 gives a 4 px line that covers the 2 px gap.
        this.dividerPaint.setStrokeWidth(size * 2);
    }

    private boolean isLastRow(int position) {
        // True for positions at or past the first position of the last row, e.g. 6 to 8 for 9
        // items over 3 spans, or 9 for 10 items over 3 spans.
        int lastRowCount = ((itemCount - 1) / spanCount) * spanCount;
        return position >= lastRowCount;
    }

    private boolean isLastColumn(int position) {
        // With spanCount 3, positions 2, 5 and 8 are last-column items.
        return (position % spanCount) == (spanCount - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(dividerSize, dividerSize, isLastColumn(position) ? dividerSize : 0, isLastRow(position) ? dividerSize : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();

        // These are indexes of visible children, not adapter positions: child 0 gives the top and
        // left, child spanCount - 1 the right edge, and the last child the bottom.
        View phientLeftTop = parent.getChildAt(0);
        View phientRightTop = parent.getChildAt(this.spanCount - 1);
        View phientRightBottom = parent.getChildAt(childCount - 1);

        // getChildAt returns null for an index out of range, so nothing is drawn when fewer than
        // spanCount children are visible, e.g. 2 children over 3 spans.
        if (phientLeftTop != null && phientRightTop != null && phientRightBottom != null) {
            float top = phientLeftTop.getTop();
            float bottom = phientRightBottom.getBottom();
            float left = phientLeftTop.getLeft();
            float right = phientRightTop.getRight();
            // 先描边
            c.drawLine(left, top, left, bottom, dividerPaint);// 普通竖线
            // Stepping by spanCount visits the first child of each row, e.g. 0, 3 and 6 for 7
            // children over 3 spans, and each one's bottom gives that row's horizontal line.
            for (int i = 0; i < childCount; i += spanCount) {//描横线
                View phient = parent.getChildAt(i);
                float phientY = phient.getBottom();
                c.drawLine(left, phientY, right, phientY, dividerPaint);
            }
            // The right edge of each first-row child gives one full-height vertical line.
            for (int i = 0; i < spanCount; i++) {//描竖线
                View phient = parent.getChildAt(i);
                float phientX = phient.getRight();
                c.drawLine(phientX, top, phientX, bottom, dividerPaint);
            }
        }
    }
}
