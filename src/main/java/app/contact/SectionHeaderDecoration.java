/*
 * Draws section headers in a vertical list from a map of adapter position to title, plus a pinned
 * header at the top that shows the current section. getItemOffsets leaves headerHeight of space
 * above each position that is a map key. onDraw paints a band and title into that space for
 * visible section starts, and onDrawOver paints the pinned header over everything. Positions that
 * are not keys belong to the nearest key before them.
 */
package app.contact;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import java.util.Map;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private final String tag = SectionHeaderDecoration.class.getSimpleName();
    private int headerHeight;
    private int textHeight;
    private int textBaseline;
    private int startMargin;

    /**
     * Keys are Integer adapter positions where sections start, and values are String titles. The
     * map is kept by reference, so the caller's later changes show on the next layout and draw.
     */
    private Map sectionTitles;

    private Paint textPaint;
    private Paint backgroundPaint;

    private Context context;

    public SectionHeaderDecoration(Context context, Map sectionTitles) {
        this.context = context;
        final Resources resources = context.getResources();

        this.sectionTitles = sectionTitles;

        headerHeight = resources.getDimensionPixelSize(R.dimen.item_decoration_title_height);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.item_decoration_title_background));

        textPaint = new Paint();
        textPaint.setColor(ContextCompat.getColor(context, R.color.item_decoration_title_fontcolor));
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.item_decoration_title_fontsize));

        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // textHeight is the full font box height. textBaseline is the distance from the baseline
        // down to the box bottom, and it places the baseline when the text is centred.
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        textBaseline = (int) fontMetrics.bottom;

        startMargin = resources.getDimensionPixelOffset(R.dimen.item_decoration_title_start_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Reserve space above the first item of each section so the header can be drawn there.
        outRect.set(0, sectionTitles.containsKey(position) ? headerHeight : 0, 0, 0);
    }

    /**
     * 1.获取所有子view以及位置
     * 2.绘制头部背景色
     * 3.根据分割线的位置绘制标题
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View view = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //获取位置
            final int position = params.getViewLayoutPosition();
            //需要绘制
            if (sectionTitles.containsKey(position)) {
                drawHeader(c, left, right, view, params, position);
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        // Get the header bottom position relative to it's parental container.
        final int top = view.getTop() - params.topMargin;
        // Here 'bottom' lies headerHeight above top, so the band fills exactly the space
        // getItemOffsets reserved above the item.
        final int bottom = top - headerHeight;
        // Draw header background
        c.drawRect(left, bottom, right, top, backgroundPaint);
        // Draw header text
        final int textY = top - (headerHeight - textHeight) / 2 - textBaseline;
        final float textX = view.getPaddingLeft() + startMargin;
        c.drawText((String) sectionTitles.get(position), textX, textY, textPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        //获取第一个可见item的位置
        final int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View firstVisibleItemView = parent.findViewHolderForAdapterPosition(firstVisibleItemPosition).itemView;
        // The currently visible top section title is the title whose position is at or
        // above the current position
        String title = getSectionTitle(firstVisibleItemPosition);
        if (title == null) {
            return;
        }
        // The pinned header only moves when the next row belongs to a different section than the
        // first visible one.
        boolean checkNext = getSectionTitle(firstVisibleItemPosition + 1) != null;
        boolean overlapSection = checkNext && !title.equals(getSectionTitle(firstVisibleItemPosition + 1));
        // The shift starts once the first row's bottom edge (top + height) rises above
        // headerHeight. With headerHeight 60 and the row ending at 45, the canvas is translated by
        // -15, so the next section appears to push the header away.
        boolean needClipCanvas = overlapSection && firstVisibleItemView.getHeight() + firstVisibleItemView.getTop() < headerHeight;
        if (needClipCanvas) {
            c.save();
            c.translate(0, firstVisibleItemView.getHeight() + firstVisibleItemView.getTop() - headerHeight);
        }
        // Draw header background
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight, backgroundPaint);
        // Draw header text
        float textX = firstVisibleItemView.getPaddingLeft() + startMargin;
        // Uses the same centring as drawHeader, measured from the list's top padding instead of a
        // row.
        int textY = parent.getPaddingTop() + headerHeight - (headerHeight - textHeight) / 2 - textBaseline;
        c.drawText(title, textX, textY, textPaint);
        // Restore the canvas to it's original state if it was translated before
        if (needClipCanvas) {
            c.restore();
        }
    }

    /**
     * Walks backwards to the nearest key, so it can take up to position + 1 lookups. With keys {0:
     * "A", 5: "B"}, position 7 gives "B", and a position before every key gives null.
     */
    private String getSectionTitle(int position) {
        while (position >= 0) {
            if (sectionTitles.containsKey(position)) {
                return (String) sectionTitles.get(position);
            }
            position--;
        }
        return null;
    }
}
