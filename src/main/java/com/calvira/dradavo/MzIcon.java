/*
 * A TextView subclass whose only constructor is protected and passes a null context.
 */
package com.calvira.dradavo;

import android.annotation.SuppressLint;
import android.widget.TextView;

/**
 * Icon控件,继承自TextView
 *
 */
@SuppressLint("NewApi")
public class MzIcon extends TextView {

	protected MzIcon() {
		super(null);
	}
}
