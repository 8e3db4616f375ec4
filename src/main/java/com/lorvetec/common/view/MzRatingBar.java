/*
 * A star rating view: it sizes the stars from its height and draws starCount stars in the normal
 * colour. It then paints the first value stars again in the select colour and turns touches into a
 * new value. onMeasure sets starSize and builds starPath, which onDraw reuses, so drawing depends
 * on a prior measure. setValue redraws and notifies the listener only when the value changes.
 */
package com.lorvetec.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvetec.common.R;

public class MzRatingBar extends View {

	private int starCount;
	// 五角星大小
	private int starSize;
	private int starMargin;
	// 选中颜色
	private int selectColor;
	private int normalColor;
	private Paint paint;
	/**
	 * Number of stars painted in the select colour; onTouchEvent keeps it within 0..starCount,
	 * setValue does not.
	 */
	private int value;
	/**
	 * 五角星路径
	 */
	private Path starPath;

	private RatingChangeListener listener;

	public MzRatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MzRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		float density = getResources().getDisplayMetrics().density;

		// 五角星的个数
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MzRatingBar, defStyleAttr, 0);
		starCount = a.getInt(R.styleable.MzRatingBar_numStars, 5);
		value = a.getInt(R.styleable.MzRatingBar_init_value, 0);
		// 五角星距离
		starMargin = a.getDimensionPixelOffset(R.styleable.MzRatingBar_star_margin, (int) (8 * density));
		// 选中和正常时的颜色
		normalColor = a.getColor(R.styleable.MzRatingBar_start_normal_color, 0xffe4e5ea);
		selectColor = a.getColor(R.styleable.MzRatingBar_start_select_color, 0xfff6e65d);
		a.recycle();

		paint = new Paint();
		paint.setColor(normalColor);
		paint.setStrokeWidth(density);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
	}

	/**
	 * 所有点分布在圆上
	 * @param count 总点数
	 * @param cicleRadius 被分割圆的半径
	 * @param radiusNull 内圈半径
	 * @return 星星路径
	 */
	private Path buildStarPath(int count, float cicleRadius, float radiusNull) {
		Path path = new Path();

		// For count 5 the integer divisions give angle 72, angle2 45, centerOfAngle1 18 and
		// angleNull 54. Outer points therefore sit at 18, 90, 162, 234 and 306 degrees, and inner
		// points halfway between, at 54, 126 and so on.
		float angle1, angle2,angle = 360 / count, centerOfAngle1, angleNull;

		angle1 = angle / 2.0f;
		angle2 = 360 / (count - 1) / 2;
		centerOfAngle1 = (angle1 / 2.0f);

		angleNull = angle2 - centerOfAngle1 / 2.0f + centerOfAngle1;

		// Adding R·cos18° moves the leftmost tip (162°) to x 0, and y = R − R·sin flips to screen
		// y, putting the top tip (90°) at y 0; the star is about 0.95 of starSize wide.
		double offsetX = cicleRadius * Math.cos((0 * angle + centerOfAngle1) / 180 * Math.PI) + cicleRadius * Math.cos(centerOfAngle1 / 180 * Math.PI);
		double offsetY = cicleRadius - cicleRadius * Math.sin((0 * angle + centerOfAngle1) / 180 * Math.PI);

		path.moveTo((float) offsetX, (float) offsetY);

		for(int i = 0; i < count; i++) {
			double dX = cicleRadius * Math.cos((centerOfAngle1 + i * angle) / 180 * Math.PI) + cicleRadius * Math.cos(centerOfAngle1 / 180 * Math.PI);
			double dY = cicleRadius - cicleRadius * Math.sin((centerOfAngle1 + i * angle) / 180 * Math.PI);

			path.lineTo((float) dX, (float) dY);

			// 从半径点
			dX = radiusNull * Math.cos((i * angle + angleNull) / 180 * Math.PI) + cicleRadius * Math.cos(centerOfAngle1 / 180 * Math.PI);
			dY = cicleRadius - radiusNull * Math.sin((i * angle + angleNull) / 180 * Math.PI);

			path.lineTo((float) dX, (float) dY);
		}

		path.close();

		return path;
	}

	private void updateStarPath() {
		// Always five points, with an outer radius of half starSize and an inner radius of a
		// quarter.
		starPath = buildStarPath(5, starSize / 2.0f, starSize / 4.0f);
	}

	public int getNumStars() {
		return starCount;
	}

	public void setNumStars(int numStars) {
		starCount = numStars;
	}

	public int getStarMargin() {
		return starMargin;
	}

	public void setStarMargin(int starMargin) {
		this.starMargin = starMargin;
	}

	public int getStartNormalColor() {
		return normalColor;
	}

	public void setStartNormalColor(int normalColor) {
		this.normalColor = normalColor;
	}

	public int getStartSelectColor() {
		return selectColor;
	}

	public void setStartSelectColor(int selectColor) {
		this.selectColor = selectColor;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		if(this.value != value){
			this.value = value;

			invalidate();

			if (listener != null) {
				listener.onRatingChanged(this, value);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());

		paint.setColor(normalColor);

		// All stars go down in the normal colour first, then the first value stars again in the
		// select colour; each pass restarts from the padding corner.
		for(int i = 0; i < starCount; i++){
			canvas.drawPath(starPath, paint);

			canvas.translate(starSize + starMargin, 0);
		}

		canvas.restore();

		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());

		paint.setColor(selectColor);

		for(int i = 0; i < value; i++){
			canvas.drawPath(starPath, paint);

			canvas.translate(starSize + starMargin, 0);
		}

		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Star size comes from the height alone, and the width is computed without the width spec.
		// Height 48, padding 4 and 4, five stars and margin 8 give starSize 40 and width 5·40+4·8
		// = 232.
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		starSize = height - (getPaddingTop() + getPaddingBottom());

		int width = starSize * starCount + (starCount - 1) * starMargin + getPaddingLeft() + getPaddingRight();

		setMeasuredDimension(width, height);

		updateStarPath();
	}

	/**
	 * Click listeners are dropped; taps are handled in onTouchEvent.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()){
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_CANCEL:
				// Rounds up to the star slot under the finger: with starSize 40 and margin 8, x 50
				// gives ceil(50/48) = 2, x 0 gives 0, and anything past the last slot is clamped
				// to starCount.
				int position = (int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starMargin));

				position = Math.min(starCount, position);
				position = Math.max(0, position);

				if(position != value){
					setValue(position);
				}

				break;
		}

		// Returning true for every action, ACTION_DOWN included, keeps the later MOVE and UP
		// events coming to this view.
		return true;
	}

	public void setSelectListen(RatingChangeListener listen) {
		this.listener = listen;
	}

	public interface RatingChangeListener {
		void onRatingChanged(MzRatingBar ratingBar, int value);
	}
}
