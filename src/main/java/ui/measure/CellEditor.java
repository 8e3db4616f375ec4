/*
 * Edits one form cell at a time. startEdit records the tapped view and its CellInfo, then opens a
 * number keypad or a history picker with this editor as the listener. The panel's result comes
 * back through onResult, which either shows a GPS position in the view or hands the value to
 * applyValue. applyValue runs the base-class warning check, lets the FormViewListener veto,
 * updates the view, commits the cell and reports the change. next and canAdvance follow a chain of
 * views linked by tags to reach the next editable cell.
 */
package ui.measure;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draderio.R;

import androidx.fragment.app.FragmentActivity;

import app.action.CellValueResult;
import app.keypad.HistoryPanelFragment;
import app.keypad.NumberPanel;
import app.keypad.Panel;
import app.keypad.PanelManager;
import formlistener.FormViewListener;
import formmodel.Cell;
import formmodel.CellInfo;

/**
 * 模板单元格编辑器
 */
public class CellEditor extends CellInputBase {

	private FormViewListener cellListener;
	private TextView currentView;
	private CellInfo cellInfo;
	/**
	 * Receives the width and height passed to resize, as column and row.
	 */
	private MeasureListener listener;

	public CellEditor(Context context, MeasureListener listener) {
		super(context);
		this.listener = listener;
	}

	private boolean parseCoordinates(String inputText) {
		// Exactly three parts are required, so a leading minus breaks the check: "-1-2-3" splits
		// into four parts and shows the failure message.
		String[] split = inputText.split("-");
		if (split != null && split.length == 3) {
			String x = split[0];
			String y = split[1];
			String z = split[2];
			// The three parts are the measured position; the cell shows it, the record is not changed.
			currentView.setText(x + "-" + y + "-" + z);
			return true;
		}
		showMessage("坐标获取失败", "");
		return false;
	}

	@Override
	public void resize(int newWidth, int newHeight) {
		listener.onPointSelected(newWidth, newHeight);
	}

	@Override
	public boolean canAdvance() {
		// True when no editable cell follows the current one.
		return findNextEditText(currentView) == null;
	}

	@Override
	public boolean onResult(String value, String confirmedValue) {
		// An empty confirmed value falls back to the typed value.
		if (TextUtils.isEmpty(confirmedValue)) {
			confirmedValue = value;
		}
		final boolean hasRealTimeMeasureFlag = hasActiveEditor();
		if (hasRealTimeMeasureFlag) {
			parseCoordinates(value);
			return false;
		}
		// The typed value goes in as oldValue and is the one committed to the cell; the confirmed
		// value is only shown in the view.
		return applyValue(value, confirmedValue, true);
	}

	/** A GPS cell takes a measured position "x-y-z" rather than a plain value. */
	private boolean hasActiveEditor() {
		return cellInfo != null && "GPS".equalsIgnoreCase(cellInfo.getType());
	}

	@Override
	public boolean confirmClose(Panel numberPanel, String value) {
		return false;
	}

	@Override
	public boolean applyValue(String oldValue, String newValue, boolean isManualAdvance) {
		if (isManualAdvance) {
			// A result of -1 means a confirm dialog is now open and will call back with
			// isManualAdvance set to false, so nothing is applied yet. A result of 1 means the
			// warning was only shown in debug mode, and the value is normalized before it is
			// saved.
			final int result = promptSave(oldValue, newValue);
			if (result == -1) {
				return true;
			}
			if (result == 1) {
				oldValue = normalize(oldValue);
			}
		}

		if (cellListener != null) {
			// A true return from onBeforeChange vetoes the edit before the view or the cell is
			// touched.
			if (cellListener.onBeforeChange(cellInfo, oldValue)) {
				return true;
			}
		}

		currentView.setText(newValue);
		// formatValue also commits the cell and records its history, so the listener below hears
		// of the change only after the model holds it.
		final String value = formatValue(oldValue, newValue);
		if (value == null) {
			return false;
		}
		if (cellListener != null) {
			cellListener.onCellContentChanged(cellInfo, value);
		}
		return false;
	}

	@Override
	public String formatValue(String oldValue, String newValue) {
		final String value = super.formatValue(oldValue, newValue);
		if(value==null) {
			return null;
		}
		commitCell(cellInfo, oldValue);
		return value;
	}

	@Override
	public void next() {
		final View nextCell = findNextEditText(currentView);
		if (nextCell != null) {
			nextCell.performClick();
		}
	}

	protected boolean isEditable(TextView textView) {
		CellInfo cellInfo = (CellInfo) textView.getTag();
		// Cells in states R, RC, N and NC are skipped by findNextEditText; the view's plain tag
		// must hold a CellInfo.
		return cellInfo.state != Cell.CellState.CellYNStateR && cellInfo.state != Cell.CellState.CellYNStateRC
				&& cellInfo.state != Cell.CellState.CellYNStateN && cellInfo.state != Cell.CellState.CellYNStateNC;
	}

	public void reset() {
		currentView = null;
	}

	protected EditText findNextEditText(TextView currentView) {
		// Follows the next-cell tags until it finds an editable EditText or reaches a view without
		// such a tag. For example, if A links to read-only B and B links to C, then C is returned.
		while (currentView != null) {
			Object tag = currentView.getTag(R.string.tag_next_edit_cell);
			if (tag != null && tag instanceof EditText) {
				currentView = (EditText) tag;

				if (isEditable(currentView)) {
					return (EditText) currentView;
				}
			} else {
				break;
			}
		}
		return null;
	}

	public void startEdit(TextView textView, CellInfo cellInfo, CellValueResult cellValueResult) {
		this.currentView = textView;
		this.cellInfo = cellInfo;
		this.valueType = cellInfo.getType();
		FragmentActivity activity = (FragmentActivity) context;
		if (isNumber(cellInfo.getType())) {
			// Numbers are typed on the keypad, which starts from the cell's value.
			NumberPanel panel = new NumberPanel();
			panel.setListener(this);
			PanelManager.register(panel);
			panel.show(activity);
			// Carries out the show transaction now, so the panel exists before setValue gives it
			// the cell's value.
			activity.getSupportFragmentManager().executePendingTransactions();
			panel.setValue(cellInfo.getValue());
		} else {
			// Other values are picked from the values typed in this field before.
			String key = cellInfo.getKey();
			CellValueResult input = cellValueResult != null ? cellValueResult
					: new CellValueResult(key, null, cellInfo.row, cellInfo.column, cellInfo.getFieldName(), cellInfo.getValue());
			// History is keyed by the cell key without its first character and without the part
			// from its last '-' onward, which is the same key commitCell writes to. The key must
			// contain a '-' after its first character.
			HistoryPanelFragment panel = PanelManager.open(input, key.substring(1, key.lastIndexOf('-')));
			panel.setListener(this);
			panel.show(activity);
		}
	}

	public void setCellListener(FormViewListener cellListener) {
		this.cellListener = cellListener;
	}

}
