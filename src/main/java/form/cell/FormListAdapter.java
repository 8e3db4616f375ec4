/*
 * Renders form cells as clickable text views. Their backgrounds follow edit state, selection and
 * emptiness, or a striped row palette once setColors is called. The adapter owns a FormCellHandler
 * whose click listener goes on each created view unless readOnly is set. It forwards the text
 * source, action resolver and change listener to that handler. Drawables are cached per key and
 * per palette index so rebinds reuse them.
 */
package form.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.draderio.R;
import com.draderio.mapzone.mzlistview_new.ItemAdapter;
import app.grid.CellViews;
import java.util.HashMap;
import java.util.Map;
import ui.measure.RoundRectDrawable;
import cell.CellClickListener;
import cell.CellFactoryBase;
import cell.CellPosition;
import cell.CountCallback;

public abstract class FormListAdapter extends ItemAdapter {

	/**
	 * State backgrounds keyed by row, column, state and emptiness, filled lazily by
	 * getCellBackground.
	 */
	private Map drawableCache = new HashMap();
	private SparseArray colorDrawables;
	private int[] colors;

	/**
	 * One drawable shared by whichever cell is selected; updateView recolors its fill to that
	 * cell's row color.
	 */
	private RoundRectDrawable selectedDrawable;
	private StatefulCell selectedCell;

	private CellClickListener actionResolver;
	private FormCellHandler formHandler;
	protected CountCallback changeListener;
	protected boolean readOnly;

	public FormListAdapter(Context context, CellFactoryBase factory, TextSourceAdapter dataHandler) {
		super(context, factory, dataHandler);

		setFormHandler(new FormCellHandler(context, dataHandler));
		colorDrawables = new SparseArray();
		initSelectedDrawable();
	}

	private void clearSelection() {
		// Repaints the old selection only if its view is still cached; setSelectedCell overwrites
		// the field either way.
		TextView view = (TextView) getCachedView(selectedCell);
		if (view != null) {
			selectedCell = null;
			updateView(view, (CellPosition) view.getTag());
		}
	}

	private RoundRectDrawable createSelectedDrawable(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// Sizes scale with screen density, e.g. density 2.0 gives a 2px stroke and a 4px corner
		// radius.
		float stroke = 1 * density;
		float round = 2 * density;
		return new RoundRectDrawable(0xFFFF4081, Color.WHITE, stroke, round);
	}

	private Drawable getColorDrawable(int row) {
		Drawable dr = (Drawable) colorDrawables.get(row);
		if (dr == null) {
			int color = colors[row];
			dr = new ColorDrawable(color);
			colorDrawables.put(row, dr);
		}
		return dr;
	}

	public Drawable getCellBackground(int column, int row, int state, boolean empty) {
		// Empty text maps to 0 and non-empty to 1, e.g. row 3, column 5, state 2 with empty text
		// gives key 3x520.
		String key = Integer.toString(row) + "x" + Integer.toString(column) + Integer.toString(state) + Integer.toString(empty ? 0 : 1);
		Drawable background = (Drawable) drawableCache.get(key);
		if (background == null) {
			background = CellViews.createStatusBackground(state, empty);
			drawableCache.put(key, background);
		}
		return background;
	}

	protected boolean isSelected(StatefulCell cell) {
		// Relies on StatefulCell.equals, so any instance at the same row and column counts as
		// selected.
		return selectedCell != null && selectedCell.equals(cell);
	}

	public void refreshCell(CellPosition position) {
		TextView view = (TextView) getCachedView(position);
		if (view == null)
			return;
		// Text is bound before the background because applyBackground reads whether the text is
		// empty.
		bindView(view, position);
		updateView(view, position);
	}

	protected void initSelectedDrawable() {
		selectedDrawable = createSelectedDrawable(context);
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setSelectedCell(StatefulCell position) {
		if (selectedCell != null)
			clearSelection();
		// The new cell is highlighted on its next updateView; nothing repaints it here.
		selectedCell = position;
	}

	public void setChangeListener(CountCallback changeListener) {
		this.changeListener = changeListener;
		if (formHandler != null) {
			formHandler.setChangeListener(changeListener);
		}
	}

	public void setActionResolver(CellClickListener actionResolver) {
		this.actionResolver = actionResolver;
		if (formHandler != null) {
			formHandler.setActionResolver(actionResolver);
		}
	}

	public void setFormHandler(FormCellHandler handler) {
		formHandler = handler;
		// The constructor calls this before any listener is set, so nulls are passed then; the
		// later setters forward the real ones.
		formHandler.setTextSource(dataHandler);
		formHandler.setActionResolver(actionResolver);
		formHandler.setChangeListener(changeListener);
	}

	@Override
	public View createView(CellPosition position) {
		// readOnly is read at creation, so views created while it is set get no click listener.
		View view = CellViews.createClickableView(context, titleStyle, readOnly ? null : formHandler.clickListener);

		int resp = cellPadding;
		view.setPadding(resp, 0, resp, 0);
		return view;
	}

	@Override
	public void setDataHandler(TextSourceAdapter dataHandler) {
		super.setDataHandler(dataHandler);
		if (formHandler != null) {
			formHandler.setTextSource(dataHandler);
		}
	}

	@Override
	public void bindView(View view, CellPosition position) {
		TextView cv = (TextView) view;
		CharSequence title = dataHandler.formatText(position);
		cv.setText(title);
	}

	public void applyBackground(View view, CellPosition position) {
		if (readOnly)
			return;

		StatefulCell cell = (StatefulCell) position;
		if (isSelected(cell)) {
			view.setBackgroundResource(R.drawable.shape_form_cell_highlight);
		} else {
			TextView cv = (TextView) view;
			view.setBackgroundDrawable(getCellBackground(dataSource.getColumnIndex(position), dataSource.getRowIndex(position), cell.getState(), TextUtils.isEmpty(cv.getText())));
		}
	}

	@Override
	public void updateView(View view, CellPosition position) {
		if (colors == null) {
			applyBackground(view, position);
		} else {
			boolean selected = isSelected((StatefulCell) position);
			int row = position.getRow();
			// Rows cycle through the palette, e.g. with three colors row 7 uses index 1.
			int idx = row % colors.length;
			if (selected) {
				selectedDrawable.setFillColor(colors[idx]);
				view.setBackgroundDrawable(selectedDrawable);
			} else {
				view.setBackgroundDrawable(getColorDrawable(idx));
			}
		}
	}

}
