/*
 * A frame whose setMenu only removes its child views and whose getMenu always returns null.
 */
package com.lorvetec.common.view;

import android.widget.FrameLayout;

import app.form.Menu2;

public class MzMenuView extends FrameLayout {

	public Menu2 getMenu() {
		return null;
	}

	public void setMenu(Menu2 menu) {
		clear();
	}

	public void clear() {
		removeAllViews();
	}

	protected MzMenuView() {
		super(null);
	}
}
