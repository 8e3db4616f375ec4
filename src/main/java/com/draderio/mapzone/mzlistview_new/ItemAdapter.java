/*
 * Shows each row of a cell grid as a horizontal LinearLayout with one view per item, and builds a
 * separate header row of TextViews. getView takes the row's CellPosition list from dataSource. It
 * either builds a row layout or reuses one, tags it with a RowHolder that maps each column to its
 * view, and then calls the subclass hooks bindView and updateView for every item. The binders
 * array maps each list position to the RowHolder currently showing it, so getCachedView can find
 * the live view of any visible cell. Cell text is read from and saved through dataHandler.
 */
package com.draderio.mapzone.mzlistview_new;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderio.mapzone.swipelistview.SlideItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback2.DebouncedViewClickListener;
import app.grid.CellViews;
import app.grid.TextStyle;

import form.cell.TextSourceAdapter;

import cell.CellFactoryBase;
import cell.CellPosition;

/**
 * MzListView项目适配器
 * 
 */
public abstract class ItemAdapter extends BaseAdapter implements ItemBinder.Host {
	/**
	 * Maps a list position to the RowHolder of the row view now bound to it. getView keeps at most
	 * one entry per holder by removing its previous position before registering the new one.
	 */
	protected SparseArray binders = new SparseArray();
	private boolean swipeEnabled = false;
	protected Context context;
	protected TextStyle cellStyle;
	protected TextStyle titleStyle;
	protected int backgroundColor;
	protected int cellMargin;
	protected int rowHeight;
	protected int highlightColor;
	protected int cellPadding;
	protected TextSourceAdapter dataHandler;
	protected CellFactoryBase dataSource;

	public ItemAdapter(Context context, CellFactoryBase dataSource, TextSourceAdapter dataHandler) {
		this.context = context;
		setDataSource(dataSource);
		setDataHandler(dataHandler);
		cellStyle = new TextStyle(16, Color.BLACK, Gravity.CENTER, false);
		titleStyle = new TextStyle(16, Color.BLACK, Gravity.CENTER, false);
		// The sizes are given in dp and converted to pixels with floor. For example, density 2.0
		// gives a 2 px margin, a 96 px title height and 12 px padding.
		float density = context.getResources().getDisplayMetrics().density;
		backgroundColor = 0xffcccccc;
		cellMargin = (int) Math.floor(1 * density);
		rowHeight = (int) Math.floor(48 * density);
		highlightColor = Color.WHITE;
		cellPadding = (int) Math.floor(6 * density);
	}

	public abstract View createView(CellPosition item);

	public View createBackView() {
		return null;
	}

	/**
	 * Builds one single-line cell from getCellText. The background is set only when highlightColor
	 * differs from white. The column is stored as the tag, and the title click listener in
	 * MzListView reads it back as an Integer.
	 */
	protected TextView createCell(int row, int column, TextStyle textStyle, DebouncedViewClickListener listener) {
		TextView tv = CellViews.createStyledView(context, textStyle);
		if (highlightColor != Color.WHITE) {
			tv.setBackgroundColor(highlightColor);
		}
		tv.setPadding(cellPadding, 0, cellPadding, 0);
		LinearLayout.LayoutParams params = createCellParams(row, column);
		params.setMargins(cellMargin, 0, 0, 0);
		tv.setMaxLines(1);
		String content = getCellText(row, column);
		tv.setText(content);
		tv.setTag(column);
		if (listener != null) {
			tv.setOnClickListener(listener);
		}
		tv.setLayoutParams(params);
		return tv;
	}

	protected String getItemText(CellPosition item) {
		return dataHandler.getText(item);
	}

	public CellFactoryBase getDataSource() {
		return dataSource;
	}

	/**
	 * A non-negative width is taken as pixels. A negative width becomes a weight: -2 gives width 0
	 * and weight 2, so the item shares the leftover space in proportion. The left margin leaves a
	 * gap where the row background shows as a separator.
	 */
	public LinearLayout.LayoutParams createItemParams(CellPosition item) {
		LinearLayout.LayoutParams lp;
		int w = dataSource.getItemWidth(item);
		int h = dataSource.getItemHeight(item);
		if (w >= 0) {
			lp = new LinearLayout.LayoutParams(w, h);
		} else {
			lp = new LinearLayout.LayoutParams(0, h);
			lp.weight = w * -1;
		}
		lp.setMargins(cellMargin, 0, 0, 0);
		return lp;
	}

	public double getItemHeight() {
		return dataSource.getRowHeight();
	}

	/**
	 * A null parent gives a new row whose right padding matches cellMargin, so the last cell also
	 * has a gap. A non-null parent is cleared without requesting a layout. Each child is tagged
	 * with its item and registered under its column in a fresh RowHolder, which becomes the row's
	 * tag.
	 */
	public ViewGroup buildRow(ViewGroup parent, List items, ViewGroup lpar) {
		if (parent == null) {
			parent = new LinearLayout(context);
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			parent.setLayoutParams(layoutParams);
			parent.setPadding(0, 0, cellMargin, 0);
		} else {
			parent.removeAllViewsInLayout(); // Remove all views
		}
		// This colour shows through the cellMargin gaps between cells and forms the grid lines.
		parent.setBackgroundColor(backgroundColor);
		RowHolder row = new RowHolder();
		if (items != null && items.size() > 0) {

			for (int i = 0; i < items.size(); i++) {
				CellPosition item = (CellPosition) items.get(i);
				View converView = createView(item);
				converView.setTag(item);
				parent.addView(converView, createItemParams(item));
				row.put(item, converView);
			}
		}
		parent.setTag(row);
		return parent;

	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getCellMargin() {
		return cellMargin;
	}

	/**
	 * Uses the same width rule as createItemParams, keyed by column only. Cells always fill the
	 * row height.
	 */
	public LinearLayout.LayoutParams createCellParams(int row, int column) {
		LinearLayout.LayoutParams lp;
		int w = dataSource.getColumnWidth(column);
		if (w >= 0) {
			lp = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.weight = w * -1;
		}

		lp.setMargins(cellMargin, 0, 0, 0);
		return lp;
	}

	public String getCellText(int row, int col) {
		return dataHandler.getText(row, col);
	}

	/**
	 * Uses row 0's items as the column set and returns their clones. When there are no rows the
	 * result is an empty list, which gives a title with no cells.
	 */
	public List getAllItems() {
		if (dataSource.getRowCount() <= 0) {
			return new ArrayList();
		} else {
			List items = dataSource.getRowItems(0);
			return cloneItems(items);
		}
	}

	private List cloneItems(List items) {
		List result = new ArrayList();
		for (Object obj : items) {
			CellPosition item = (CellPosition) obj;
			result.add(item.clone());
		}
		return result;
	}

	/**
	 * The row's tag must be the RowHolder set by buildRow, and it must hold a view for every
	 * item's column. Views are re-tagged with the current item because a reused row still carries
	 * the items of its previous position.
	 */
	public void bindItems(View row, List items) {
		if (swipeEnabled) {
			SlideItem slideView = (SlideItem) row;
			slideView.refreshLayout();
			row = slideView.getContentView();
		}

		RowHolder rowHolder = (RowHolder) row.getTag();
		for (Object obj : items) {
			CellPosition item = (CellPosition) obj;
			View view = rowHolder.get(item);
			view.setTag(item);
			bindView(view, item);
			updateView(view, item);
		}
	}

	/**
	 * Finds the view through the row's position in binders. Returns null when no row is registered
	 * for that position.
	 */
	protected View getCachedView(CellPosition item) {
		RowHolder rowHolder = (RowHolder) binders.get(item.getRow());
		if (rowHolder != null) {
			return rowHolder.get(item);
		}
		return null;
	}

	public abstract void bindView(View view, CellPosition item);

	public abstract void updateView(View view, CellPosition item);

	@Override
	public int getCount() {
		return dataSource.getRowCount();
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 * 
	 * @param position
	 *            Position of the item whose data we want within the adapter's
	 *            data set.
	 * @return The data at the specified position.
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position itself as a boxed Integer, not row data.
		return position;
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set whose
	 *            row id we want.
	 * @return The id of the item at the specified position.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keys views by column only, so two items in one row with the same column share a slot. The
	 * position stays -1 until the first bind.
	 */
	private class RowHolder {
		private HashMap viewsByKey;
		private int position = -1;

		public RowHolder() {
			viewsByKey = new HashMap();
		}

		private String keyOf(CellPosition item) {
			return Integer.toString(item.getColumn());
		}

		public void put(CellPosition item, View view) {
			String key = keyOf(item);
			viewsByKey.put(key, view);
		}

		public int getPosition() {
			return this.position;
		}

		public View get(CellPosition item) {
			String key = keyOf(item);
			return (View) viewsByKey.get(key);
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public int size() {
			return viewsByKey.size();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View result = convertView;
		try {
			List items = dataSource.getRowItems(position);
			View row = convertView;
			if (convertView == null) {
				row = buildRow(null, items, parent);
			} else {
				RowHolder holder = (RowHolder) row.getTag();
				int required = items.size();

				// A recycled row is reused only when its view count equals the new item count;
				// otherwise it is rebuilt in place. The old holder's binders entry is dropped only
				// if it still points to that holder, because buildRow gives the row a new holder.
				if (holder.size() != required) {
					if (binders.get(holder.getPosition()) == holder) {
						binders.remove(holder.getPosition());
					}
					row = buildRow((ViewGroup) row, items, parent);
				}
			}
			result = row;
			RowHolder rowHolder = (RowHolder) row.getTag();
			bindItems(row, items);

			// A recycled holder may still be registered at its old position. That entry is removed
			// only if it still points to this holder, since another row may have been bound there
			// since.
			int oldPosition = rowHolder.getPosition();
			if (binders.get(oldPosition) == rowHolder) {
				binders.remove(oldPosition);
			}
			rowHolder.setPosition(position);
			binders.put(position, rowHolder);

			if (this.swipeEnabled) {
				SlideItem itemHolder = new SlideItem(this.context);
				itemHolder.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				itemHolder.setViews(row, createBackView());
				result = itemHolder;
			}

		} catch (Exception ex) {
			// Wraps any failure, checked ones included, so getView never needs a throws clause.
			throw new RuntimeException(ex);
		}
		return result;
	}

	public TextSourceAdapter getDataHandler() {
		return dataHandler;
	}

	/**
	 * Clears the layout and adds count cells for columns 0 to count-1 of the given row, all
	 * sharing one listener.
	 */
	public void fillRow(LinearLayout layout, int row, int count, DebouncedViewClickListener listener) {
		layout.removeAllViews();
		layout.setBackgroundColor(backgroundColor);
		layout.setPadding(0, 0, cellMargin, 0);
		for (int i = 0; i < count; i++) {
			TextView cellView = createCell(row, i, cellStyle, listener);
			layout.addView(cellView);
		}
	}

	public void fillTitle(LinearLayout layout, DebouncedViewClickListener listener) {
		// The layout must already have layout params, or this line fails. The cell count comes
		// from row 0's items, and the texts come from getCellText(0, i).
		layout.getLayoutParams().height = rowHeight;
		List all = getAllItems();
		int count = all.size();
		fillRow(layout, 0, count, listener);
	}

	public void notifyDataChanged() {
		// Refreshing is left to dataHandler, which receives this adapter as its host.
		dataHandler.attachHost(this);
	}

	public void setDataSource(CellFactoryBase dataSource) {
		this.dataSource = dataSource;
	}

	protected void saveItemValue(CellPosition item, String value) {
		dataHandler.updateValue(item, value);
	}

	public void setDataHandler(TextSourceAdapter dataHandler) {
		this.dataHandler = dataHandler;
	}

}
