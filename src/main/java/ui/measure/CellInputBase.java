package ui.measure;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.callback2.DebouncedViewClickListener;
import cell.CellInfo;
import dialogs.AlertDialogBuilder;
import dialogs.DialogUtils;
import app.keypad.NumberPanel;
import app.keypad.Panel;
import app.keypad.PanelListener;
import app.keypad.PanelManager;
import rules.CellValueResult;
import app.util3.AppSettings;

/**
 * Base for keypad-driven cell input. Subclasses decide how a confirmed value is stored through
 * applyValue.
 */
public abstract class CellInputBase implements PanelListener {

	private AlertDialog dialog;
	protected Context context;
	protected boolean confirmed = false;

	public CellInputBase(Context context) {
		this.context = context;
	}

	@Override
	public boolean onValueChanged(final Panel panel, String oldValue, String newValue) {
		// Returning false after showing the text leaves the panel's own handling of the change in
		// place.
		String value = readValue(newValue);
		panel.showMessage(value);
		return false;
	}

	public void commitCell(CellInfo cellInfo, String value) {
		cellInfo.commit();
	}

	protected abstract boolean applyValue(String oldValue, String newValue, boolean isManualAdvance);

	private boolean isValid(CellValueResult value) {
		throw null;
	}

	public String formatValue(String oldValue, String newValue) {
		requireNonEmpty(oldValue);
		throw null;
	}

	public String normalize(String oldValue) {
		if (!isValid(null)) {
			throw null;
		}
		return oldValue;
	}

	private String requireNonEmpty(String oldValue) {
		final String value = oldValue;
		if (value.isEmpty()) {
			throw null;
		}
		return value;
	}

	/**
	 * 返回 0 表示无提示，1 表示已显示提示对话框，-1 表示等待用户确认是否强制保存
	 */
	public int promptSave(String oldValue, String newValue) {
		// An empty message means there is nothing to report, so 0 lets the caller continue saving.
		final String value = readValue(oldValue);
		if(value.isEmpty()) {
			return 0;
		}
	
		if (AppSettings.getInstance().isDebugMode()) {
			// At most one debug dialog is held. The dismiss listener clears the field so a later
			// call can build a new one.
			if (dialog == null) {
				final String text = AppSettings.getInstance().getProjectName();
				dialog = DialogUtils.createDialog(context, text, value);
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						CellInputBase.this.dialog = null;
					}

				});
			}
			return 1;
		}
		// -1 tells the caller to stop for now. Saving resumes from the confirm button, which calls
		// applyValue with isManualAdvance false, so this prompt is not shown again.
		showConfirmDialog(value + "\n 是否需要强制保存当前的值？", oldValue, newValue);
		return -1;
	}

	public String readValue(String newValue) {
		AppSettings.getInstance().isDebugMode();
		throw null;
	}

	public void showMessage(String newValue_mn, String newValue) {
		final String text = AppSettings.getInstance().getProjectName();
		// The dialog cannot be cancelled, so its button is the only way to close it.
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
						// goNext runs before closeCurrent because both act on PanelManager's
						// current panel.
						dialog.dismiss();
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
		// With setCancelable(false), the user must pick one of the two buttons.
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.show();
	}

}
