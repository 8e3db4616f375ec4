/*
 * Paints a filled rectangle, an outlined one, or both, rounded when the radius is non-zero and
 * inset from its bounds by the stroke width. A colour of 0 turns that layer off: no paint is
 * created for it and draw skips it. Once bounds have been set, later setBounds calls can only
 * shrink the drawn area, never grow it.
 */
package ui.measure;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {
	private Paint fillPaint;
	private Paint strokePaint;
	private int fillColor;
	private int strokeColor;
	/**
	 * init sets this to (-1,-1,-1,-1), which setBounds reads as having no previous bounds.
	 */
	private RectF bounds;
	private float radius = 10;
	private int paddingTop;
	private int paddingLeft;
	private int paddingRight;
	private int paddingBottom;

	public RoundRectDrawable() {
	}

	public RoundRectDrawable(int strokeColor, int fillColor, float strokeWidth, float cornerRadius) {
		init(strokeColor, fillColor, strokeWidth, cornerRadius);
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
		fillPaint.setColor(fillColor);
	}

	public void setPadding(int padding) {
		this.paddingLeft = padding;
		this.paddingTop = padding;
		this.paddingRight = padding;
		this.paddingBottom = padding;
	}

	public void init(int strokeColor, int fillColor, float strokeWidth, float cornerRadius) {
		this.bounds = new RectF(-1, -1, -1, -1);

		this.strokeColor = strokeColor;
		this.fillColor = fillColor;

		if (strokeColor != 0) {
			strokePaint = new Paint();
			strokePaint.setColor(strokeColor);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(strokeWidth);
			strokePaint.setAntiAlias(true);
		}

		if (fillColor != 0) {
			fillPaint = new Paint();
			fillPaint.setColor(fillColor);
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setStrokeWidth(strokeWidth);
			fillPaint.setAntiAlias(true);
		}

		// Insetting by the stroke width keeps the outline, which is drawn centred on the edge,
		// inside the drawable. The width is truncated, so 2.5 becomes a padding of 2.
		setPadding((int) strokeWidth);
		this.radius = cornerRadius;
	}

	@Override
	public void draw(Canvas canvas) {
		// The fill is drawn before the stroke so the outline stays on top.
		if (fillColor != 0) {
			if (radius == 0) {
				canvas.drawRect(bounds, fillPaint);
			} else {
				canvas.drawRoundRect(bounds, radius, radius, fillPaint);
			}
		}
		if (strokeColor != 0) {
			if (radius == 0) {
				canvas.drawRect(bounds, strokePaint);
			} else {
				canvas.drawRoundRect(bounds, radius, radius, strokePaint);
			}
		}
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		if (fillPaint != null) {
			fillPaint.setAlpha(alpha);
		}
		if (strokePaint != null) {
			strokePaint.setAlpha(alpha);

		}
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		RectF before = new RectF(bounds);
		bounds = new RectF(left + paddingLeft, top + paddingTop, right - paddingRight, bottom - paddingBottom);

		// Example: first bounds (0,0,100,50) with padding 2 give (2,2,98,48). A later call with
		// (0,0,200,80) gives (2,2,198,78), which is clamped back to (2,2,98,48).
		if (-1 != before.left) {
			// 有前绘制的参数，要限制新参数不能超过前的参数

			float newLeft = Math.max(bounds.left, before.left);
			float newTop = Math.max(bounds.top, before.top);
			float newRight = Math.min(bounds.right, before.right);
			float newBottom = Math.min(bounds.bottom, before.bottom);
			bounds.set(newLeft, newTop, newRight, newBottom);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		if (fillPaint != null) {
			fillPaint.setColorFilter(cf);
		}
		if (strokePaint != null) {
			strokePaint.setColorFilter(cf);
		}
	}
}
