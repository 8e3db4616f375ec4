/*
 * Shows a titled sample screen: it sets the bar title, then inflates its layout into the base
 * content area. keycodeBack returns false, so back keeps its default handling.
 */
package com.calvira.dradavo.activity;

import android.os.Bundle;

import com.calvira.R;
import com.calvira.dradavo.base.MzTitleBarActivity;

public class UtilMainActivity extends MzTitleBarActivity {

	@Override
	protected void onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);
		setTitle("示例");
		setContentView(R.layout.activity_util_main);
	}

	@Override
	protected boolean keycodeBack() {
		return false;
	}
}
