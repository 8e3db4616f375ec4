/*
 * A RadioButton subclass with one protected constructor that passes a null context to RadioButton.
 */
package com.calvira.dradavo;

import android.annotation.SuppressLint;
import android.widget.RadioButton;

/**
 * Icon型单选框,继承自RadioButton
 * 
 */
@SuppressLint("NewApi")
public class MzIconRadioButton extends RadioButton {

	protected MzIconRadioButton() {
		super(null);
	}

}
