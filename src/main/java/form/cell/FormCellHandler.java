/*
 * Concrete click handler for form cells that routes keypad input through a ValueSaveHandler, which
 * it creates and registers as the keypad listener. An optional action resolver decides each click.
 * The text source and change listener are forwarded to the save handler so both objects share
 * them.
 */
package form.cell;

import android.content.Context;
import android.widget.TextView;

import cell.CellClickListener;
import cell.CellPosition;
import cell.CountCallback;

public class FormCellHandler extends CellClickHandler {
	private TextSourceAdapter textSource;
	private ValueSaveHandler saveHandler;
	private CellClickListener actionResolver;
	private CountCallback changeListener;

	public FormCellHandler(Context context, TextSourceAdapter textSource) {
		saveHandler = new ValueSaveHandler(context, textSource);
		setHandler(saveHandler);
		this.textSource = textSource;
	}

	@Override
	public int resolveAction(TextView view, StatefulCell cell) {
		// Without a resolver the result is 0, which the base flow treats as a normal edit that
		// opens the keypad.
		if (actionResolver != null)
			return actionResolver.onCellClick(view, cell);
		return 0;
	}

	@Override
	public void applyAction(TextView view, StatefulCell cell) {
		// Points the save handler at this cell and view first, so the keypad's result is written
		// there.
		saveHandler.bindCell(view, cell);
		if (changeListener != null)
			changeListener.bindItem(view, cell);
	}

	@Override
	public String getText(CellPosition cell) {
		return textSource.getText(cell);
	}

	@Override
	public void notifyChanged(TextView view, StatefulCell cell) {
		if (changeListener != null)
			changeListener.bindItem(view, cell);
	}

	public void setTextSource(TextSourceAdapter textSource) {
		this.textSource = textSource;
		saveHandler.setTextSource(textSource);
	}

	public void setChangeListener(CountCallback changeListener) {
		this.changeListener = changeListener;
		saveHandler.setChangeListener(changeListener);
	}

	public void setActionResolver(CellClickListener actionResolver) {
		this.actionResolver = actionResolver;
	}

}
