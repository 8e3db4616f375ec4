/*
 * A Button for XML layouts that draws its text with an icon font loaded from the app's assets. It
 * also clears all padding so the glyph fills the button.
 */
package com.calvira.dradavo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Icon按钮,继承自Button
 *
 */
@SuppressLint("NewApi")
public class MzIconButton extends Button {

	/**
	 * This is the constructor used when inflating from XML; init runs after the superclass has
	 * applied the XML attributes.
	 */
	public MzIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Each button loads the font from assets again and sets padding to zero. This replaces any
	 * padding given in XML.
	 */
	private void init(Context context) {
		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"fonts/iconfont.ttf");
		setTypeface(font);
		this.setPadding(0,0,0,0);
	}
	
}
