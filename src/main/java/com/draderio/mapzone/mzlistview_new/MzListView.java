/*
 * Builds a vertical form list with a title row, a split line and a SlideListView that fills the
 * remaining height. A FormListAdapter fills both the list and the title. MzListView is registered
 * as the adapter's CountCallback, so the adapter reports the selected cell through bindItem and
 * asks for scrolling through scrollToCurrentItem. Scrolling keeps the focused cell above the
 * bottom reserve, using the outer ScrollView when one is set and otherwise moving the list
 * selection. The view takes focus itself so the back key can close the open keypad panel.
 */
package com.draderio.mapzone.mzlistview_new;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draderio.R;
import com.draderio.mapzone.swipelistview.SlideListView;

import app.keypad.BasePanelFragment;
import app.keypad.Panel;
import app.keypad.PanelManager;

import app.callback2.DebouncedViewClickListener;

import cell.CellClickListener;
import cell.CellPosition;
import cell.CountCallback;

import form.cell.FormListAdapter;
import form.cell.StatefulCell;

public class MzListView extends LinearLayout implements CountCallback {
	private LinearLayout titleLayout;
	private SlideListView listView;
	private int offset;
	private int mainColor;
	private ScrollView scrollView;
	private CellPosition currentItem;
	private FormListAdapter adapter;
	private boolean showTitle;
	private View splitLine;
	private int screenHeight;
	private float density;
	private boolean wrapContent;// 是否让mzlistview容纳全部的项目

	public MzListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MzListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		initViews(context);
	}

	/**
	 * Runs from initViews after init, so wrapContent and offset already hold their defaults. In
	 * the padding branch, the bottom padding of offset plus the panel's default height lets the
	 * last rows scroll above the panel. Because clipToPadding is off, rows are still drawn inside
	 * that padding.
	 */
	private SlideListView getListView(Context context) {
		SlideListView listView = new SlideListView(context);
		// The 1 dp divider is rounded up, so density 1.5 gives 2 px.
		int listLineHeight = (int) Math.ceil(1.0F * density);
		if (wrapContent) {
			// mzListview容纳全部项目
			listView.setWrapContent(true);
		} else {
			// mzListview容纳当前区间项目
			listView.setPadding(0, 0, 0, offset + BasePanelFragment.defaultHeight((Activity) getContext()));
			listView.setClipToPadding(false);
		}
		listView.setVerticalScrollBarEnabled(false); // 隐藏滚动条
		listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.uni_panel_view_bg)));
		listView.setDividerHeight(listLineHeight);
		return listView;
	}

	private void init(Context context) {
		// The context must be an Activity; the cast fails otherwise.
		Activity activity = (Activity) context;
		setBackgroundColor(Color.WHITE);
		setOrientation(LinearLayout.VERTICAL);
		// 获取焦点
		setFocusable(true);
		setFocusableInTouchMode(true);
		// With FOCUS_BEFORE_DESCENDANTS the layout itself can hold focus, which its key listener
		// needs in order to receive the back key.
		setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		// 添加手机返回监听接口
		setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on key-up of back. The key is consumed only when a panel is open and
				// gets closed; otherwise false lets the activity handle it.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
						Panel panel = PanelManager.current();
						if (panel != null) {
							panel.close();
							return true;
						}
					}
				}
				return false;
			}
		});
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		density = dm.density;
		screenHeight = dm.heightPixels;
		// The default bottom reserve is 10 dp. It is used both for the list padding and in
		// scrollViewToVisible.
		offset = (int) (10 * density); // 底部离屏幕的距离
		mainColor = 0xffdddddd;
		wrapContent = false;
		showTitle = true;
	}

	private void initViews(Context context) {
		titleLayout = new LinearLayout(context);
		addView(titleLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		splitLine = new View(context);
		splitLine.setBackgroundColor(mainColor);
		addView(splitLine,
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (1.0F * density)));

		// A height of 0 with weight 1 makes the list take all the height left after the title and
		// the split line.
		LayoutParams paramsR = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		paramsR.weight = 1.0f;
		listView = getListView(context);
		addView(listView, paramsR);
	}

	// region ScrollView
	private void setCustomScrollView(boolean wrapContent) {
		// Applies the same content-wrapping or bottom-padding choice as getListView to the
		// existing list view.
		if (wrapContent) {
			// mzListview容纳全部项目
			listView.setWrapContent(true);
		} else {
			// mzListview容纳当前区间项目
			listView.setPadding(0, 0, 0, offset + BasePanelFragment.defaultHeight((Activity) getContext()));
			listView.setClipToPadding(false);
		}
	}

	// endregion

	private DebouncedViewClickListener titleListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) {
			// The title cell's tag is the Integer column set by createCell. The click does nothing
			// until a CellClickListener is set.
			if (listViewListener != null) {
				int column = (Integer) v.getTag();
				listViewListener.onHeaderClick(v, column);
			}
		}
	};

	/**
	 * Without an adapter only visibility changes. The line's height and colour are taken from the
	 * adapter, replacing the values set at construction.
	 */
	private void setTitleVisible(int visiable) {
		titleLayout.setVisibility(visiable);
		splitLine.setVisibility(visiable);
		if (adapter != null) {
			splitLine.getLayoutParams().height = adapter.getCellMargin();
			splitLine.setBackgroundColor(adapter.getBackgroundColor());
		}
	}

	@Override
	public void scrollToCurrentItem(int leftMargin, int rightMargin) {
		// currentItem must already be set by bindItem. rightMargin is passed on as the extra
		// bottom reserve.
		View cellView = adapter.getCachedView(currentItem);
		if (cellView != null)
			scrollViewToVisible((TextView) cellView, rightMargin);
	}

	@Override
	public void setContentWidth(int width) {
		// The view must already have layout params, which means it has been added to a parent.
		ViewGroup.LayoutParams lp = getLayoutParams();
		lp.width = width;
		setLayoutParams(lp);
	}

	@Override
	public void bindItem(TextView textBox, CellPosition item) {
		StatefulCell cellInfo = (StatefulCell) item;
		// The adapter is told about the selection before the view is updated, and currentItem is
		// recorded for later scrollToCurrentItem calls.
		adapter.setSelectedCell(cellInfo);
		currentItem = item;
		adapter.updateView(textBox, item);
	}

	@Override
	public void onItemChanged(StatefulCell cell) {

	}

	public String getItemText(CellPosition item) {
		return adapter.getItemText(item);
	}

	// 点击输入框滚动到输入框位置
	public void scrollViewToVisible(TextView element, int rightMargin) {
		if (element == null)
			return;
		// Example: screenHeight 1920, rightMargin 600 and offset 20 give dY 1300. A cell whose top
		// is at 1250 and whose height is 96 has ey 1346, so the view scrolls by 46 px.
		int dY = screenHeight - rightMargin - offset;
		int[] location = new int[2];
		element.getLocationOnScreen(location);
		int ey = location[1] + (element.getBottom() - element.getTop()); // 控件底部在屏幕上的位置
		if (ey > dY) {
			if (scrollView != null) {
				scrollView.scrollBy(0, ey - dY); // ScrollView滚动的距离
			} else {
				scrollToOffset(ey - dY);
			}
		}
	}

	public void selectItem(CellPosition item) {
		adapter.refreshCell(item);
	}

	public void refresh() {
		// The title is updated first, and that step also runs when no adapter is set. The adapter
		// refresh follows.
		updateTitle();
		if (adapter != null)
			adapter.notifyDataChanged();
	}

	/*
	 * 根据showTitle设定是否显示标题
	 */
	private void updateTitle() {
		// Also runs when no adapter is set; setTitleVisible then changes only visibility.
		setTitleVisible(showTitle ? VISIBLE : GONE);
		if(showTitle && adapter != null){
			adapter.fillTitle(titleLayout, titleListener);
		}
	}

	/**
	 * 滚动到特定位置（比如当前选定项）
	 * 
	 * @param offset
	 */
	public void scrollToOffset(double offset) {
		// The parameter hides the offset field. The pixel distance is turned into whole rows with
		// ceil: 46 px at a row height of 96 gives 1, so the list jumps one row past the first
		// visible one.
		int yCount = (int) Math.ceil(offset / adapter.getItemHeight()) + listView.getFirstVisiblePosition();
		listView.setSelectionFromTop(yCount, 0);
	}

	/*
	 * 保存控件的输入数据
	 */
	public void setItemValue(CellPosition item, String content) {
		adapter.saveItemValue(item, content);
	}

	/**
	 * 更新MzListView所需要的数据
	 * 
	 * @param adapter
	 */
	public void setAdapter(FormListAdapter adapter) {
		this.adapter = adapter;
		// The adapter is registered for callbacks before it is attached to the list. The resolver
		// may be null here; setListViewListen applies it again later.
		adapter.setChangeListener(this);
		listView.setAdapter(adapter);
		this.adapter.setActionResolver(listViewListener);
	}

	private CellClickListener listViewListener;

	/**
	 * 设置项目内部控件点击监听
	 * 
	 * @param listViewListener
	 */
	public void setListViewListen(CellClickListener listViewListener) {
		this.listViewListener = listViewListener;
		if (adapter != null) {
			adapter.setActionResolver(listViewListener);
		}
	}

	/**
	 * 设置与列表底部的距离
	 * 
	 * @param offset
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 * 设置MzListView对应的ScrollView
	 * 
	 * @param scrollView
	 */
	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/**
	 * 设置MzListView是否显示title,默认显示
	 * 
	 * @param showTitle
	 */
	public void setShowTitle(boolean showTitle) {
		// Takes effect on the next refresh, through updateTitle.
		this.showTitle = showTitle;
	}

	/**
	 * 设置划线颜色
	 * 
	 * @param mainColor
	 */
	public void setTitleSplitLineColor(int mainColor) {
		this.mainColor = mainColor;
	}

	/**
	 * 设置标题点击事件
	 * 
	 * @param listener
	 */
	public void setTitleListen(DebouncedViewClickListener listener) {
		// The new listener is passed to title cells the next time fillTitle runs.
		this.titleListener = listener;
	}

	/**
	 * 设置标题和项目公用的邻近划线
	 * 
	 * @param splitLine
	 */
	public void setSplitLine(View splitLine) {
		this.splitLine = splitLine;
	}
}
