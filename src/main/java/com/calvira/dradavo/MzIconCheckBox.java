/*
 * A CheckBox subclass with one protected constructor that passes a null context.
 */
package com.calvira.dradavo;

import android.annotation.SuppressLint;
import android.widget.CheckBox;

/**
 * Icon型复选框,继承自CheckBox
 */
@SuppressLint("NewApi")
public class MzIconCheckBox extends CheckBox {

	protected MzIconCheckBox() {
		super(null);
	}

}
