package main.com.mapzone_utils_camera.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 从窗口分离时清除图片的ImageView
 */
public class RecyclingImageView extends ImageView {
    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        // This has been detached from Window, so clear the drawable
        this.setImageDrawable(null);

        // The drawable is dropped on every detach, so a reattached view stays blank until an image
        // is set again.
        super.onDetachedFromWindow();
    }
}
