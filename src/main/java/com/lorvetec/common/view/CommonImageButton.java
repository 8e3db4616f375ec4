/*
 * Provides an image button that shows a pressed or selected look by wrapping its own image in a
 * state list. initAttrs takes the pressed drawable from pressed_src. Without it, initAttrs uses a
 * solid colour from pressed_color, which defaults to a theme colour.
 */
package com.lorvetec.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorvetec.common.R;

@SuppressLint("AppCompatCustomView")
public class CommonImageButton extends ImageView {

	private float density;

	public CommonImageButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CommonImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
		setScaleType(ScaleType.FIT_XY);
		setClickable(true);
	}

	/**
	 * 获取自定义属性的值并赋给当前按钮
	 */
	private void initAttrs(Context context, AttributeSet attrs) {
		density = context.getResources().getDisplayMetrics().density;
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonImageButton);
		Drawable pressDrawable = ta.getDrawable(R.styleable.CommonImageButton_pressed_src);
		if (pressDrawable == null) {
			int pressedColor = ta.getColor(R.styleable.CommonImageButton_pressed_color, getResources().getColor(R.color.theme_color_pressed));
			pressDrawable = new ColorDrawable(pressedColor);
		}
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] {android.R.attr.state_pressed}, pressDrawable);
		drawable.addState(new int[] {android.R.attr.state_selected}, pressDrawable);
		// getDrawable returns the image that the superclass constructor set from the layout, so
		// the normal state shows that image. The pressed and selected states show the pressed
		// drawable in its place.
		drawable.addState(new int[] {}, getDrawable());
		this.setImageDrawable(drawable);
		ta.recycle();
	}
}
