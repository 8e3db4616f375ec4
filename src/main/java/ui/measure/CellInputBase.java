/*
 * Base class for cell editors that listen to keypad and history panels. It checks a value against
 * the field's declared type (readValue), decides whether to warn, save anyway or ask the user
 * (promptSave), and commits an accepted value together with its input history (commitCell). The
 * subclass supplies applyValue. When the user accepts in the confirm dialog, applyValue is called
 * back with isManualAdvance set to false, so the check is not run a second time. The subclass must
 * set valueType before the checks run; while it is null, every value passes.
 */
package ui.measure;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.callback2.DebouncedViewClickListener;
import app.action.CellValueResult;
import app.dialog.panel.InputHistory;
import dialog.DialogUtils;
import dialogs.AlertDialogBuilder;
import formmodel.CellInfo;
import app.keypad.NumberPanel;
import app.keypad.Panel;
import app.keypad.PanelListener;
import app.keypad.PanelManager;
import app.util3.AppSettings;

public abstract class CellInputBase implements PanelListener {

	/**
	 * The debug-mode message dialog. It is kept while shown so repeated saves do not stack
	 * dialogs, and it is cleared on dismiss.
	 */
	private AlertDialog dialog;
	protected Context context;
	protected boolean confirmed = false;
	/** The declared type of the field being edited. */
	protected String valueType;

	public CellInputBase(Context context) {
		this.context = context;
	}

	@Override
	public boolean onValueChanged(final Panel panel, String oldValue, String newValue) {
		// Shows the type warning, or an empty message, while the user types; it returns false in
		// every case.
		String value = readValue(newValue);
		panel.showMessage(value);
		return false;
	}

	public void commitCell(CellInfo cellInfo, String value) {
		cellInfo.setValue(value);
		cellInfo.commit();
		String key = cellInfo.getKey();
		// History is stored under the key without its first character and without the part from
		// its last '-' onward, so "Xdepth-4" gives "depth".
		InputHistory.getInstance().addHistory(key.substring(1, key.lastIndexOf('-')), value);
	}

	protected abstract boolean applyValue(String oldValue, String newValue, boolean isManualAdvance);

	/** INTEGER, REAL, NUMERIC, DOUBLE, FLOAT... fields hold numbers. */
	protected static boolean isNumber(String type) {
		// Matching is by substring, so type names such as BIGINT or DECIMAL count as numbers, and
		// a null type counts as not numeric.
		String t = type == null ? "" : type.toUpperCase();
		return t.contains("INT") || t.contains("REAL") || t.contains("NUM") || t.contains("DOUB") || t.contains("FLOA") || t.contains("DEC");
	}

	private boolean isValid(CellValueResult value) {
		return readValue(value.getResult().getCode()).isEmpty();
	}

	/** The value to store: the typed value (kept even against a warning, once confirmed). */
	public String formatValue(String oldValue, String newValue) {
		return requireNonEmpty(oldValue);
	}

	/** A value kept against the warning is stored with an integer field's fraction dropped. */
	public String normalize(String oldValue) {
		if (!isValid(new CellValueResult(null, null, 0, 0, null, oldValue))) {
			// Cuts everything from the first dot onward, without rounding, so "12.7" is stored as
			// "12".
			return valueType != null && valueType.toUpperCase().contains("INT") ? oldValue.replaceAll("\\..*$", "") : oldValue;
		}
		return oldValue;
	}

	/** An empty value clears the field. */
	private String requireNonEmpty(String oldValue) {
		final String value = oldValue;
		if (value.isEmpty()) {
			return "";
		}
		return value;
	}

	/**
	 * 返回 0 表示无提示，1 表示已显示提示对话框，-1 表示等待用户确认是否强制保存
	 */
	public int promptSave(String oldValue, String newValue) {
		// Example: a number field given "abc" gets a non-empty warning, so the code goes on to
		// show a dialog, while "12" gives "" and returns 0 at once.
		final String value = readValue(oldValue);
		if(value.isEmpty()) {
			return 0;
		}
	
		if (AppSettings.getInstance().isDebugMode()) {
			// In debug mode the warning is shown and 1 is returned so the caller saves right away;
			// only one such dialog is open at a time.
			if (dialog == null) {
				final String text = AppSettings.getInstance().getProjectName();
				dialog = DialogUtils.showMessage(context, text, value);
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						CellInputBase.this.dialog = null;
					}

				});
			}
			return 1;
		}
		showConfirmDialog(value + "\n 是否需要强制保存当前的值？", oldValue, newValue);
		return -1;
	}

	/**
	 * The warning for a value that the field cannot hold as typed ("" when there is none): a
	 * number field takes numbers only, an integer field whole numbers only.
	 */
	public String readValue(String newValue) {
		AppSettings.getInstance().isDebugMode();
		if (newValue == null || newValue.isEmpty() || !isNumber(valueType)) {
			return "";
		}
		// Accepts an optional minus and digits with an optional fraction: "-3.5" passes, while
		// ".5", "12." and "1e3" fail.
		if (!newValue.matches("-?\\d+(\\.\\d+)?")) {
			return "“" + newValue + "”不是数值。";
		}
		// An integer field rejects any dot, so "3.0" is reported even though its value is whole.
		if (valueType.toUpperCase().contains("INT") && newValue.contains(".")) {
			return "“" + newValue + "”不是整数。";
		}
		return "";
	}

	public void showMessage(String newValue_mn, String newValue) {
		final String text = AppSettings.getInstance().getProjectName();
		final AlertDialogBuilder builder = new AlertDialogBuilder(context, text, 1);
		builder.setMessage(newValue_mn).setCancelable(false);
		final AlertDialog alert = builder.create();
		builder.setButtonListener(new DebouncedViewClickListener() {

			@Override
			public void onClick_try(View v) {
				alert.dismiss();
			}
		});
		alert.show();
	}

	public void showConfirmDialog(String confirmText, final String oldValue, final String newValue) {
		final String text = AppSettings.getInstance().getProjectName();
		final AlertDialogBuilder builder = new AlertDialogBuilder(context, text, 0);
		builder.setMessage(confirmText).setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Applies the value without a second warning. Then, if the current panel
						// is a keypad that reports itself saved, it moves to the next cell before
						// the current panel is closed.
						applyValue(oldValue, newValue, false);
						Panel panel = PanelManager.current();
						if (panel instanceof NumberPanel) {
							NumberPanel numberPanel = (NumberPanel) panel;
							if (numberPanel.isSaved()) {
								numberPanel.goNext();
							}
						}
						PanelManager.closeCurrent();
					}
				}).setCancelable(false);
		final Dialog confirmDialog = builder.create();
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.show();
	}

}
