/*
 * Displays one row's slice of photo grid items as child views that it creates and positions
 * itself. setData stores the items, the click listener and the loader, and marks the data as
 * changed. The next onLayout with changed bounds, or with that flag set, rebuilds every child
 * through populateViews. It then places them with layoutGrid, or with layoutWithOffsets when
 * DialogUtils is enabled and each item also gets a name label below it. Cells are square, sized
 * from the width and the column count read at construction.
 */
package main.com.mapzone_utils_camera.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetec_utils_camera.R;

import java.util.ArrayList;

import photo.PhotoAdapter;
import photo.PhotoAdapter.PhotoItem;

import media.AttachmentInfo;
import media.ImageItem;
import media.VideoItem;

import app.callback2.DebouncedViewClickListener;

import wb.ImageLoader;

import app.photo.DialogUtils;

import common.GridColumnSettings;

/**
 * 照片网格单元项
 */
public class AdjunctItemView extends
        ViewGroup {

    /**
     * Flat slice of AttachmentInfo items for this view; entries that are neither a VideoItem nor
     * an ImageItem get no child.
     */
    private ArrayList items;
    private ImageLoader imageLoader;
    private int itemSpacing;
    /**
     * startIndex is the flat-list index of the first item and startPosition is the row position.
     * Both are used only in each child's PhotoItem tag.
     */
    private int startIndex;
    private int startPosition;
    /**
     * Read once when the view is built; later changes to the stored column count do not affect
     * existing views.
     */
    private final int columnCount
            = GridColumnSettings.getColumnCount();
    /**
     * Set by setData and cleared at the end of onLayout, so children are rebuilt once per data
     * change even when the bounds stay the same.
     */
    private boolean dataChanged;

    private DebouncedViewClickListener itemClickListener;

    public AdjunctItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        itemSpacing = context.getResources()
                .getDimensionPixelOffset(R.dimen.photo_item_space);
    }

    private View createImageView(ImageItem imageItem,
                                 ImageLoader bitmapLoader) {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        bitmapLoader.loadImage(imageItem.getPath(), imageView);
        return imageView;
    }

    private View createVideoView(VideoItem videoItem,
                                 ImageLoader bitmapLoader) {
        VideoItemView view = new VideoItemView(this.getContext());
        view.setVideo(videoItem, bitmapLoader);
        return view;
    }

    /**
     * Rebuilds all children from scratch. With names enabled, each media view is followed directly
     * by its label, giving the image and label pairs that layoutWithOffsets expects.
     */
    private void populateViews(int width) {
        this.removeAllViews();
        // Thumbnails are requested at one cell width, for example 1000 / 4 = 250 pixels.
        imageLoader.setImageSize(width / columnCount);
        if (items == null)
            return;
        int count = items.size();
        View view = null;
        for (int i = 0; i < count; i++) {
            // Each item is wrapped on its own, so an exception from one item's view is printed and
            // the remaining items are still added.
            try {
                AttachmentInfo mediaItem = (AttachmentInfo) items.get(i);
                view = null;

                if (mediaItem instanceof VideoItem) {
                    view = createVideoView((VideoItem) mediaItem,
                            imageLoader);
                } else if (mediaItem instanceof ImageItem) {
                    view = createImageView((ImageItem) mediaItem,
                            imageLoader);
                }

                if (view != null) {
                    // groupIndex is the row position, indexInGroup the slot within this row, time
                    // the index in the flat item list, and index the item's assigned index.
                    PhotoItem tag = new PhotoItem();
                    tag.groupIndex = startPosition;
                    tag.indexInGroup = i;
                    tag.time = startIndex + i;
                    tag.index = mediaItem.getIndex();

                    view.setTag(tag);

                    /**
                     * add onclick listener
                     */
                    view.setOnClickListener(itemClickListener);

                    this.addView(view);
                }

                // The label is added only after a media view was added, so children stay in pairs.
                if (view != null && DialogUtils.isEnabled()) {
                    TextView imageText = new TextView(this.getContext());
                    imageText.setText(mediaItem.getName());
                    this.addView(imageText);

                    imageText.setGravity(Gravity.CENTER);
                    imageText.setLines(2);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Places children in square cells, row by row. Example: width 1000, four columns and
     * itemSpacing 10 give cells of 250. Child 5 is column 1, row 1, so left 250, right 490, top
     * 260, bottom 500. The last column gets no right gap, and every row's top is pushed down by
     * itemSpacing.
     */
    private void layoutGrid(int width) {
        int count = this.getChildCount();
        View child;
        int itemWidth = width / columnCount;

        int top = 0, left = 0, bottom = 0, right = 0;
        int columnNum = 0, rowNum = 0, space = 0;

        for (int i = 0; i < count; i++) {

            child = this.getChildAt(i);

            columnNum = i % columnCount;

            space
                    = columnNum == (columnCount - 1) ? 0 : itemSpacing;
            rowNum = i / columnCount;

            left = columnNum * itemWidth;
            right = (columnNum + 1) * itemWidth - space;
            top = rowNum * itemWidth + itemSpacing;
            bottom = (rowNum + 1) * itemWidth;

            child.layout(left, top, right, bottom);
        }
    }

    /**
     * Children come in pairs, so i / 2 is the item number, which then gives the column and row.
     * Each row is one cell plus the label height tall. The image spans from the row top plus
     * itemSpacing to the row top plus one cell. Its label spans from one cell plus itemSpacing to
     * one cell plus the label height. Example: with four columns, i = 3 is the label of item 1 in
     * column 1 of row 0.
     */
    private void layoutWithOffsets(int width) {
        int count = this.getChildCount();
        View child;
        int cellWidth = width / columnCount;

        int top = 0, left = 0, bottom = 0, right = 0;
        int columnNum = 0, rowNum = 0, space = 0, rowHeight = 0;

        rowHeight = cellWidth + PhotoAdapter.photoItemTextHeight;
        for (int i = 0; i < count; i++) {
            rowNum = i / 2;
            if (i % 2 == 0) {
                child = this.getChildAt(i);

                columnNum = rowNum % columnCount;

                space
                        = columnNum == (columnCount - 1) ? 0 : itemSpacing;
                rowNum = rowNum / columnCount;

                left = columnNum * cellWidth;
                right = (columnNum + 1) * cellWidth - space;
                top = rowNum * rowHeight + itemSpacing;
                bottom = rowNum * rowHeight + cellWidth;

                child.layout(left, top, right, bottom);
            } else {
                child = this.getChildAt(i);

                columnNum = rowNum % columnCount;

                space
                        = columnNum == (columnCount - 1) ? 0 : itemSpacing;
                rowNum = rowNum / columnCount;

                left = columnNum * cellWidth;
                right = (columnNum + 1) * cellWidth - space;
                top = rowNum * rowHeight + cellWidth + itemSpacing;
                bottom = rowNum * rowHeight + cellWidth
                        + PhotoAdapter.photoItemTextHeight;

                child.layout(left, top, right, bottom);
            }
        }

    }

    /**
     * Only records the arguments and sets dataChanged. Nothing here requests a layout, so the
     * children appear at the next onLayout.
     */
    public void setData(int position, int startIndex,
            ArrayList items,
                        DebouncedViewClickListener itemClickListener,
                        ImageLoader imageLoader) {
        dataChanged = true;

        this.startPosition = position;
        this.startIndex = startIndex;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skips rebuilding when neither the bounds nor the data changed, so images are not
        // reloaded on every layout pass.
        if (!changed && !dataChanged)
            return;

        int width = r - l;
        populateViews(Math.abs(width));

        if (DialogUtils.isEnabled())
            layoutWithOffsets(Math.abs(width));
        else
            layoutGrid(Math.abs(width));

        dataChanged = false;
    }
}
