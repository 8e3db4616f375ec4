/*
 * A vertical table widget shows DataBean rows from a DataList, stacking a title row built by
 * ListViewFactory from the columns, a weighted ListView and an optional "add" footer. setMzList
 * must come before the row, selection and refresh methods, because it builds the views and the
 * adapter that those methods use. Count widgets in the rows report plus, minus and tap through
 * countListener, which reads and writes the row's field and lets the ListListener veto or observe
 * each change. The adapter holds the selected row, and item clicks, cell edits, deletes and
 * setSelectPosition all update it.
 */
package com.example.lincebao.view.listview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.lincebao.bussBean.DataBean;

import java.util.ArrayList;

import s5.CellTag;
import s5.Column;
import s5.DataList;
import s5.EditableList;
import s5.ListHostCallback;
import s5.ListListener;

public class CustomListView extends LinearLayout implements EditableList {

	private View footerView;
	private int dividerHeight = 0;
	/**
	 * -1 means no divider, and addDivider then adds nothing.
	 */
	private int dividerColor = -1;
	private DataList dataList;
	private int listViewType = 0;
	private ListViewFactory viewFactory;
	private int screenHeight;
	private boolean showAddButton = true;
	private int itemPadding;

	private ListHostCallback listHost;
	private String tableName;
	private ListView listView;
	private ListViewAdapter adapter;
	private ListListener listListener;
	private LinearLayout titleLayout;

	private int titleBackgroundColor = -1;

	public CustomListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The context must be an Activity, because configureWindow changes its window; any other
		// context fails with ClassCastException.
		configureWindow((Activity) context);
		// This runs in the constructor, so viewFactory exists before setMzList passes it the data.
		this.initDimensions(context);
	}

	private void addDivider(Context context) {

		// With the default color of -1, the title row is shown without lines above or below it.
		if (this.dividerColor == -1) {
			return;
		}
		View divider = new View(context);
		divider.setBackgroundColor(this.dividerColor);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
		this.addView(divider, params);

	}

	private ListView createListView(Context context) {
		float density = getResources().getDisplayMetrics().density;
		float listViewDividerHeight = 1.0f;
		int dividerHeight = (int) Math.ceil(listViewDividerHeight * density);
		ListView listView = new ListView(context);
		listView.setDivider(null);
		return listView;
	}

	/**
	 * Bridges the count widgets to the data: each callback finds the row by position and returns
	 * the number the widget should display, or 0 when no row exists there.
	 */
	private ZhuShuView.CountListener countListener = new ZhuShuView.CountListener() {

		@Override
		public int increment(int position, Column column) {
			DataBean mz = dataList.findRow(position);
			if (mz == null) {
				return 0;
			}

			// For example, a stored 3 becomes 4 and is written back as the string "4"; if
			// interceptIncrement returns true, nothing is written and 3 is returned so the widget
			// keeps showing 3.
			int count = mz.getIntValue(column.getFieldName());
			int newCount = count + 1;

			// the listener may veto the change
			if (listListener != null && listListener.interceptIncrement(position, count, newCount)) {
				return count;
			}
			mz.setValue(column.getFieldName(), Integer.toString(newCount));

			if (listListener != null) listListener.onIncrement(position, newCount);
			return newCount;
		}

		@Override
		public int decrement(int position, Column column) {
			DataBean mz = dataList.findRow(position);
			if (mz == null) {
				return 0;
			}

			int count = mz.getIntValue(column.getFieldName());

			int newCount = count - 1;
			// The count never goes below zero: from 0 the new value is clamped from -1 to 0, and
			// the listener is still asked with 0 and 0.
			newCount = newCount > 0 ? newCount : 0;
			// the listener may veto the change
			if (listListener != null && listListener.interceptDecrement(position, count, newCount)) {
				return count;
			}

			mz.setValue(column.getFieldName(), Integer.toString(newCount));
			if (listListener != null) listListener.onDecrement(position, newCount);
			return newCount;
		}

		@Override
		public int onCountClick(int position, Column column) {

			DataBean mz = dataList.findRow(position);
			if (mz == null) {
				return 0;
			}

			// A tap on the number only reads the count and reports it; it changes nothing.
			int count = mz.getIntValue(column.getFieldName());
			if (listListener != null) listListener.onCountClick(position, count);

			return count;
		}
	};

	private void setupList(DataList mzList) {
		Context context = this.getContext();

		// Clearing first lets a later setMzList rebuild the whole table instead of stacking a
		// second copy.
		this.removeAllViews();

		// title view
		this.addDivider(context);
		LinearLayout title_layout = (LinearLayout) this.viewFactory.createTitleView(context, mzList.getColumns(), this.listViewType);
		this.addView(title_layout);
		this.titleLayout = title_layout;

		// bottom line
		this.addDivider(context);

		// the list view
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		// Height wrap_content with weight 1 makes the list fill whatever height the title and
		// dividers leave.
		params.weight = 1;
		
		listView = createListView(context);
		this.addView(listView, params);

		// The footer is added before setAdapter, which ListView requires on older Android versions
		// for footers.
		this.addFooter(context);

		adapter = new ListViewAdapter(context, viewFactory, mzList, this.listViewType);

		adapter.setCountListener(countListener);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> av, View view, int position, long id) {
				adapter.setSelectPosition(position);
			}});

	}

	
	
	private void initDimensions(Context context) {
		// Divider height of one density-independent pixel.
		float density = context.getResources().getDisplayMetrics().density;
		float dividerHeight = 1.0f;
		// With density 1.5, ceil(1.5) gives a 2-pixel divider and the padding is 15 pixels.
		this.dividerHeight = (int) Math.ceil(dividerHeight * density);
		this.screenHeight = getResources().getDisplayMetrics().heightPixels;
		this.itemPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
		// the view factory
		this.listHost = new ListHostCallback(this);
		this.viewFactory = new ListViewFactory(context, this.listHost);
	}

	private void configureWindow(Activity context) {
		this.setBackgroundColor(Color.WHITE);
		this.setOrientation(LinearLayout.VERTICAL);

		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		// The container takes focus before its children, so no cell editor grabs focus when the
		// table appears.
		this.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
		// ADJUST_PAN pans the window to keep the focused field visible above the keyboard instead
		// of resizing the layout.
		context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void addRow() {
		this.addRows(1);
	}

	public void addFooter(Context context) {

		// The flag is read only while the views are being built, so it must be set before
		// setMzList to take effect.
		if(this.showAddButton == false){
			return;
		}

		View footerView = this.viewFactory.createFooterView(context);
		listView.addFooterView(footerView);
		this.footerView = footerView;

	}

	public void addRecord(DataBean record) {
		this.dataList.addRecord(record);
		// The scroll is posted, so it runs after the refresh below has updated the list.
		scrollToBottom();
		this.refresh();
	}

	public String getCurrentInputField() {
		return this.adapter.getCurrentInputField();
	}

	public ArrayList<DataBean> getDatas() {
		return this.dataList.getDatas();
	}

	public DataBean getInputDataRow() {
		int position = this.adapter.getSelectPosition();
		// A negative position means no row is selected.
		if (position <= -1)
			return null;
		return this.dataList.getRow(position);
	}



	public DataList getMzList() {
		return this.dataList;
	}

	public int getSelectPosition() {
		return this.adapter.getSelectPosition();
	}

	public int getSize() {
		return this.dataList.size();
	}
	public void addRows(int rows) {
		DataBean newRecord = null;
		for (int i = 0; i < rows; i++) {
			newRecord = null;

			// The listener may supply a prefilled record; a null falls back to an empty DataBean
			// for the current table name.
			if(this.listListener!=null){
				newRecord = this.listListener.createRecord();
			}

			if (newRecord == null) {
				newRecord = new DataBean(this.tableName);
			}

			this.dataList.add(newRecord);
		}
		// Notifies once after all rows are added; with rows of 0 or less, nothing is added but the
		// list is still refreshed and scrolled.
		adapter.notifyDataSetChanged();

		// scroll to the bottom of the list
		scrollToBottom();
	}


	public DataBean getRow(int row) {
		return this.dataList.getRow(row);
	}

	public void setDatas(ArrayList<DataBean> records) {
		this.dataList.setDatas(records);
		this.refresh();
	}

	public void refresh() {
		this.adapter.notifyDataSetChanged();
	}

    public void hideFooter(){
        // Clearing the flag also keeps a later rebuild from adding the footer back.
        this.showAddButton = false;
        if(this.footerView!=null)
            this.listView.removeFooterView(this.footerView);
    }

	public void deleteRow(int position) {
		this.dataList.removeRow(position);


		int listItemPosition = this.adapter.getSelectPosition();
		

		// The selection moves only when it now lies past the end: with 5 rows and row 4 selected,
		// deleting leaves 4 rows and row 3 selected; deleting the last row selects -1, which means
		// none.
		if (listItemPosition >= this.dataList.size()) {
			this.adapter.setSelectPosition(listItemPosition - 1);
		}

		this.adapter.notifyDataSetChanged();
	}

	/**
	 * scroll to the bottom
	 */
	public void scrollToBottom() {

		// Posting defers the jump until the list has handled the pending data change; getCount() -
		// 1 is the last data row.
		listView.post(new Runnable() {

			@Override
			public void run() {

				listView.setSelection(adapter.getCount() - 1);
			}
		});

	}


	public void setColumns(ArrayList<Column> columns) {
		// The table name is empty here, so new rows created by addRows get an empty table name.
		DataList list = new DataList("", columns);

		this.setMzList(list);
	}

	@Override
	public void setCurrentEditView(View view) {
		// The view's tag must be a CellTag carrying the row position; that row becomes the
		// selection before the listener is told.
		CellTag tag = (CellTag) view.getTag();
		int position = tag.getPosition();
		this.adapter.setSelectPosition(position);
		if(this.listListener!=null){
			this.listListener.onCellEdit(tag, view);
		}
	}

	public void setCurrentInputField(String column) {
		this.adapter.setCurrentInputField(column);
	}

	public void setListListen(ListListener listener) {
		this.listListener = listener;
	}

	public void setListViewType(int originListViewType) {
		this.listViewType = originListViewType;

		// Before the table is built, the type is only stored for setupList; after that, a new
		// adapter is made and the current selection in the old one is dropped.
		if (this.dataList != null && this.listView != null) {
			this.adapter = new ListViewAdapter(getContext(), viewFactory, dataList, originListViewType);
			this.adapter.setCountListener(countListener);
			this.listView.setAdapter(this.adapter);
		}

	}

	public void setMzList(DataList mzList) {
		this.dataList = mzList;

		if(this.viewFactory!=null){
			this.viewFactory.setDataList(mzList);
		}


		this.tableName = mzList.getTableName();
		ArrayList<Column> columns = mzList.getColumns();

		// Without columns, the views are not built, so adapter and listView stay as they were,
		// which is null on the first call.
		if (columns == null || columns.size() <= 0)
			return;

		// Columns are numbered 0, 1, 2 in list order, overwriting any earlier index.
		int index = 0;
		for (Column column : columns) {
			column.setIndex(index++);
		}
		this.setupList(mzList);

		if (TextUtils.isEmpty(this.tableName)) {
			return;
		}

	}

	public void setSelectPosition(final int childView) {
		if (this.adapter == null) {
			return;
		}

		// The smooth scroll takes 100 ms, and the exact setSelection 150 ms later makes the row
		// land at the top even if the animation stops short.
		listView.smoothScrollToPositionFromTop(childView, 0, 100);
		listView.postDelayed(new Runnable() {

			@Override
			public void run() {
				listView.setSelection(childView);
			}
		}, 150);

		this.adapter.setSelectPosition(childView);

		this.adapter.notifyDataSetChanged();

	}

	public void setShowCellBg(boolean me) {

		// Requires the adapter, so this may only be called after setMzList has built the table.
		this.adapter.setShowCellBg(me);

	}

	public void setShowLineBg(boolean me) {
		this.adapter.setShowLineBg(me);
	}

	public void setShowListAddButton(boolean show) {
		this.showAddButton = show;
		return;
	}

	public void setTitleBackgroundColor(int color) {
		this.titleBackgroundColor = color;

		// Before the table exists, the color is only stored; nothing here applies it later.
		if (this.titleLayout != null) {
			this.viewFactory.setTitleColor(this.titleLayout, this.dataList.getColumns(), this.titleBackgroundColor, this.listViewType);
		}

		return;
	}
}
