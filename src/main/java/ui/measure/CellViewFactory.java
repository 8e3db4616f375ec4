/*
 * Creates the views that make up a form grid: plain labels, bare text views and cell fields. A
 * cell field takes neither focus nor soft-keyboard input, so input is left to its click listener.
 * Whether a field offers history comes from CellCheck, and its history is bound under the same
 * trimmed key that commitCell writes to.
 */
package ui.measure;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import com.draderio.mapzone.mzform.view.CellEditText;

import app.callback2.DebouncedViewClickListener;
import formmodel.CellInfo;
import formmodel.CellModel;

/**
 * 模板创建文本视图
 */
public class CellViewFactory {
	private String getCellKey(CellInfo cellInfo) {
		// Trimming example: "Xdepth-4" gives "depth".
		String key = cellInfo.getKey();

		// 去掉首字符及最后一个'-'之后的部分
		return key.substring(1, key.lastIndexOf('-'));
	}

	/**
	 * 创建文字显示控件
	 * 
	 */
	public TextView createLabel(Context context, CellModel cellModel, DebouncedViewClickListener onClick) {
		final TextView textView = new TextView(context);
		textView.setSingleLine();
		textView.setEllipsize(TextUtils.TruncateAt.END);
		textView.setText(cellModel.getText());
		textView.setBackgroundColor(cellModel.style.getBackgroundColor());
		textView.setOnClickListener(onClick);
		return textView;
	}

	public TextView createTextView(Context context) {
		return new TextView(context);
	}

	public TextView createEditText(Context context, CellInfo cellInfo, DebouncedViewClickListener onClick, DebouncedViewClickListener onHistory) {
		CellEditText textView = new CellEditText(context);
		textView.clearFocus();// 会失去光标
		textView.setInputType(InputType.TYPE_NULL);
		textView.setFocusable(false);
		textView.setFocusableInTouchMode(false);
		textView.setOnClickListener(onClick);
		textView.setShowHistory(CellCheck.checkCell(cellInfo.getName(), cellInfo.getValue()));
		textView.bindHistory(getCellKey(cellInfo), onHistory);
		return textView;
	}
}
