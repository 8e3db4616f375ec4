/*
 * Draws a bitmap shifted by a fixed offset, with the horizontal offset and the right edge of its
 * bounds both pushed out by rightInset. Whenever the bounds size differs from the current bitmap,
 * a copy of the original bitmap is scaled to fit. Because of this, repeated resizes never scale an
 * already scaled copy.
 */
package ui.measure;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 偏移的Bitmap
 */
public class OffsetBitmapDrawable extends Drawable {
	private Paint paint;
	private float offsetX;
	private float offsetY;
	private Bitmap bitmap;
	private final Bitmap originalBitmap;
	private int rightInset;

	public OffsetBitmapDrawable(Bitmap bitmap, float offsetX, float offsetY, int rightInset) {
		// Example: offsetX 4 with rightInset 10 draws the bitmap at x = 14.
		this.offsetX = offsetX + rightInset;
		this.offsetY = offsetY;
		this.rightInset = rightInset;
		this.bitmap = bitmap;
		this.originalBitmap = bitmap;
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, offsetX, offsetY, paint);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right + rightInset, bottom);
		// When the size changes, the bitmap is replaced with a rescaled copy of the original one. A zero width or
		// height makes createScaledBitmap throw.
		if (bitmap.getWidth() != right - left || bitmap.getHeight() != bottom - top) {
			// The target size comes from the given edges, before the right edge is widened by
			// rightInset.
			bitmap = Bitmap.createScaledBitmap(originalBitmap, right - left, bottom - top, true);
		}
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}
}
