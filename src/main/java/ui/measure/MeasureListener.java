/*
 * Callbacks that a cell editor sends to the screen hosting the form.
 */
package ui.measure;

import android.widget.TextView;

public interface MeasureListener {

	/**
	 * 增添控件准备
	 */
	void onViewReady(TextView textView);

	/**
	 * 选中块点
	 */
	void onPointSelected(int col, int row);

}
