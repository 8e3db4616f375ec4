/*
 * Lays a FormModel out as a grid of horizontal containers, each holding a label and the value
 * cells that follow it, and keeps the cells' text, hints and backgrounds in step with their model
 * cells. refresh drives the whole pass: resetState clears views and scale, computeScale fits the
 * form's column widths to the measured width, onResetState builds views and containers, and
 * refreshAll rebinds every cell. Nothing is laid out until a width is known; a pre-draw listener
 * records the width and posts LayoutRefreshTask once a form is set and no children exist yet. Cell
 * views and model cells point at each other through the view tag and Cell.view, and value views
 * are chained through a tag in layout order. Editing goes through one CellEditor shared by two
 * click controllers, and scrolling keeps the focused cell above the keyboard.
 */
package com.draderio.mapzone.mzform.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draderio.R;

import app.callback2.DebouncedViewClickListener;
import app.grid.FocusChangeListener;
import app.keypad.BasePanelFragment;
import app.keypad.Panel;
import app.keypad.PanelManager;
import app.text.PanelFragment;
import app.util3.AppSettings;

import formmodel.Cell;
import formmodel.CellFormat;
import formmodel.CellInfo;
import formmodel.CellModel;
import formmodel.FormModel;
import formmodel.FormStyle;

import formlistener.FormScrollCallback;
import formlistener.FormViewListener;

import util.DeviceUtil;

import app.action.CellValueResult;

import ui.measure.CellEditor;
import ui.measure.CellViewFactory;
import ui.measure.MeasureListener;
import ui.measure.RoundRectDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UniFormView extends GridLayout implements FormScrollCallback,
		MeasureListener {


	/**
	 * Horizontal strip holding one label and the value cells after it; it sums the widths and
	 * column spans of its cells and keeps the tallest height, and addRowLayout turns these totals
	 * into its GridLayout cell.
	 */
	public class ContainerLinearLayout extends LinearLayout {
		/** 单元格的数量 */
		private int cellCount;
		/** 单元格的总宽度 */
		private int cellWidthPx;
		/** LinearLayout的总高度 */
		private int cellHeightPx;

		private CellModel labelCell;

		/**
		 * -1 marks column and row as unset; addCellToLayout takes the column of the first cell
		 * added and addRowLayout overwrites the row.
		 */
		private int row = -1;
		private int column = -1;
		/**
		 * Spans start at zero and grow as cells are added: column spans add up, row span keeps the
		 * largest seen.
		 */
		private int rowSpan = 0;
		private int colSpan = 0;
		/**
		 * Cells placed in this container, in order; an empty list makes addRowLayout drop the
		 * container.
		 */
		private List cells;

		public ContainerLinearLayout(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			// borderWidth belongs to the enclosing view and is set by initMetrics in its
			// constructor, before any container is made.
			this.setBackgroundDrawable(new RoundRectDrawable(Color.LTGRAY, Color.WHITE, borderWidth, 0));
			this.cells = new ArrayList();
		}

		@Override
		public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
			return super.addViewInLayout(child, index, params, preventRequestLayout);
		}

		public int getChildUniCellSize() {
			return cells.size();
		}

		public CellModel getLabelCell() {
			return labelCell;
		}

		public void setColumn(int column) {
			// The first column set is kept; later calls are ignored once column is no longer -1.
			if (this.column == -1) {
				this.column = column;
			}
		}

		public void setLabelCell(CellModel labelCell) {
		}

		public void setRow(int row) {
			// Same first-wins rule as setColumn.
			if (this.row == -1) {
				this.row = row;
			}
		}

		@Override
		public String toString(){
			return "row>>" + row + " rowSpan>>" + rowSpan + " col>>" + column + " colSpan>>"
					+ colSpan + " width>>" + cellWidthPx + " height>>" + cellHeightPx;
		}
	}



	private Context context;
	/** 是否将内容拉伸到当前View使用 */
	private boolean contentFit = true;
	/**
	 * <pre>
	 * 给值单元格设置点击事件
	 *
	 */
	private CellEditController valueCellClickListener;
	/**
	 * <pre>
	 *     专门给{@link CellEditor}服务的
	 */
	private CellClickController keyboardHelper;
	/**
	 * Builds the TextView for each cell kind in createCellView.
	 */
	private CellViewFactory cellViewFactory;

	/** 表单模型类 */
	private FormModel form;
	/** 表单缩放 */
	private double scale = 1;
	/** 是否已初始化完成 */
	private boolean initialized;
	/** 测量得到的View的宽度 */
	private int measuredWidth;
	/** 计算得到的控件在y轴上的高度 */
	private int cellHeight;
	/** 单元格边框宽度 */
	public float borderWidth;

	/** 上一个创建的值单元格，用于串联下一个编辑单元格 */
	private TextView lastEditCell;
	/**
	 * 是否已重新绑定单元格的标识<br/>
	 *
	 */
	private boolean cellsBound, labelsBound;
	/** 当前获得焦点的单元格视图 */
	private TextView focusView;
	/**
	 * Each call through this listener in this class checks for null first; setFormViewListener
	 * also hands it to both click controllers.
	 */
	private FormViewListener formViewListener;
	/** 单元格编辑面板 */
	private CellEditor keyboardPanel;
	/** 设置是否能够修改 */
	private boolean readOnly;

	/** 需要刷新的cells */
	private ArrayList pendingLabelCells = new ArrayList();
	/**
	 * Drained and cleared by rebindCells, like the label list.
	 */
	private ArrayList pendingValueCells = new ArrayList();

	/**
	 * Set by setScrollFormView; while it is null, scrollToView does nothing.
	 */
	private ViewGroup scrollContainer;

	/** 改变了背景色的单元格 */
	private ArrayList highlightedCells = new ArrayList();

	/** 记录表单数据，以便刷新数据 */
	private String formName = null;
	/**
	 * Kept with formName and stored again on each refresh.
	 */
	private String[] formColumns = null;

	/**
	 * <pre>
	 * 用于控制滑动控件的滑动行为
	 *
	 * @param keyboardHeight -- 键盘高度
	 */
	private void scrollToView(TextView view, int keyboardHeight) {
		// Scrolls only downwards and only by the overlap: screenBottom is screen height less
		// keyboard and a 4dp margin, so screen 2000, keyboard 800 and margin 12 give 1188, and a
		// view whose bottom lands at 1250 scrolls the container by 62.
		if (scrollContainer == null) {
			return;
		}
		int screenBottom = this.screenHeight - keyboardHeight - this.bottomMargin;
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Bottom edge on screen is the top from getLocationOnScreen plus the view's own height.
		int viewBottomY = location[1] + view.getBottom() - view.getTop();
		if (viewBottomY > screenBottom) {
			scrollContainer.scrollBy(0, viewBottomY - screenBottom);
		}
	}

	/**
	 * Lays the form out again: each row of the form is cut into containers, a label starting a new
	 * one, and each container takes its place in the grid.
	 */
	private void onResetState() {
		// Without a form or a positive width nothing is built; widths depend on scale, so
		// computeScale must run first.
		if (this.form == null || this.measuredWidth <= 0) {
			return;
		}
		// Reset so the next-edit chain starts again with the first value cell of this pass.
		this.lastEditCell = null;
		ArrayList rows = this.form.getRows();
		for (int r = 0; r < rows.size(); r++) {
			ContainerLinearLayout layout = new ContainerLinearLayout(context);
			for (Cell cell : (ArrayList<Cell>) rows.get(r)) {
				// Every cell gets its view before placement, which sets the cell.view that
				// addCellToLayout adds.
				createCellView(cell, context);
				// A label closes the current container only if it already holds width;
				// shouldAddCell returns false for an empty one, so the first label of a row stays
				// in the initial container.
				if (cell instanceof CellModel && shouldAddCell(layout, cell)) {
					addRowLayout(layout, r);
					layout = new ContainerLinearLayout(context);
				}
				addCellToLayout(layout, cell);
			}
			// The last open container of each row is added too; addRowLayout skips it if it holds
			// no cells.
			addRowLayout(layout, r);
		}
		// Bottom padding is set before requestLayout so the new layout includes it.
		setPaddingBottom(rows);
		requestLayout();
	}

	/**
	 * 初始化布局尺寸； <p/>
	 * 注册预绘制监听以更新宽度
	 *
	 * @param context
	 *            -- {@link Context}
	 */
	private void initMetrics(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The context is cast to Activity, so the view must be created with an Activity context.
		this.cellHeight = DeviceUtil.getCellHeight((Activity) context);

		this.density = dm.density;
		// For example density 3 gives a 0.9px border, which the margin code rounds up to 1px.
		borderWidth = 0.3f * this.density;

		// One twelfth of the row height above and below each value cell, e.g. 10px for a 120px
		// row.
		verticalMargin = this.cellHeight / 12;
		this.horizontalPadding = (int) (this.density * 6);
		// Width is read on pre-draw because it is only known after measuring; the listener returns
		// true so drawing goes on.
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// Runs on the first draw and again while the recorded width is still 0; after that
				// this listener no longer updates the width.
				if (!initialized || measuredWidth == 0) {
					initialized = true;
					updateMeasuredWidth();
				}
				return true;
			}
		});
	}

	/**
	 * 更新所有单元格视图的文本、背景和提示
	 */
	private void rebindCells() {
		// Pending labels first: label models get their text again, value infos get their bound
		// text and rule background.
		for (int i = 0; i < pendingLabelCells.size(); i++) {
			View cellView = ((Cell) pendingLabelCells.get(i)).view;
			if (cellView == null) {
				continue;
			}
			if (pendingLabelCells.get(i) instanceof CellModel) {
				refreshCellText(cellView);

			} else if (pendingLabelCells.get(i) instanceof CellInfo) {
				bindCell(cellView);
				resetCellBackground(cellView);
			}
		}
		// Hints and required flags are applied to the pending cells before the list is cleared.
		applyLabelHints(pendingLabelCells);
		pendingLabelCells.clear();

		// Pending value cells get only text or background, without rebinding from the model.
		for (int i = 0; i < pendingValueCells.size(); i++) {
			View cellView = ((Cell) pendingValueCells.get(i)).view;
			if (cellView == null) {
				continue;
			}
			if (pendingValueCells.get(i) instanceof CellModel) {
				refreshCellText(cellView);
			} else if (pendingValueCells.get(i) instanceof CellInfo) {
				resetCellBackground(cellView);
			}
		}
		applyValueHints(pendingValueCells);
		pendingValueCells.clear();

		// A full pass over every value view runs only while a flag is false, as on a new view or
		// after refreshAll; both flags are set afterwards, so later calls redo only pending cells.
		if (!cellsBound || !labelsBound) {
			for (int i = 0; i < valueCells.size(); i++) {
				View cellView = (View) valueCells.get(i);
				if (!labelsBound) {
					bindCell(cellView);
				}
				if (!cellsBound) {
					resetCellBackground(cellView);
				}
			}
			if (!cellsBound) {
				applyValueHints(valueCells);
			}
			this.cellsBound = this.labelsBound = true;
		}

		// Highlights and then focus run last so they paint over the rule backgrounds set above.
		refreshHighlights();
		applyFocusHighlight();

	}




	/**
	 * 重置{@link #highlightedCells}集合中的所有{@link TextView}的背景色,背景色为半透明红色
	 */
	private void refreshHighlights() {
		if (this.highlightedCells == null && this.highlightedCells.size() > 0) {
			return;
		}
		// Each highlighted cell gets the fixed colour from the doc comment, overriding its rule
		// background.
		for (View cellView : (ArrayList<View>) this.highlightedCells) {
			((TextView) cellView).setBackgroundColor(0x66ff0000);
		}
	}

	/**
	 * 给焦点单元格设置高亮背景
	 */
	private void applyFocusHighlight() {
		// Skipped while nothing has focus; the focused view's tag must be a CellInfo.
		if (this.focusView != null) {
			applyCellBackground(this.focusView, ((CellInfo) this.focusView.getTag()), R.drawable.shape_form_cell_highlight);
		}
	}

	private void applyCellBackground(TextView cellView, CellInfo cellInfo, int resId) {
		// A fresh drawable each time; with density 3 the border is 0.5*3+0.5 = 2.0px and the
		// corner radius 12px.
		RoundRectDrawable drawable = new RoundRectDrawable();

		DisplayMetrics metric = getResources().getDisplayMetrics();
		float density = metric.density; //屏幕密度
		float mBorderWidth = 0.5f * density + 0.5f;
		float mBorderRadius = 4 * density;
		// A positive resId picks one of three fixed styles; any other positive id leaves the
		// drawable as its no-arg constructor made it.
		if (resId > 0) { //如果有指定 就使用指定的
			if (resId == R.drawable.shape_form_cell_highlight) {
				drawable.init(0xff6dbbff, 0, mBorderWidth, mBorderRadius);
			} else if (resId == R.drawable.shape_check_rule_error_state) {
				drawable.init(0, 0x66ff0000, mBorderWidth, mBorderRadius);
			} else if (resId == R.drawable.uni_cell_container_excel) {
				// Square style: at density 3 the border is (int)2.0-1 = 1px, with radius 0.
				drawable.init(0xffadadad, Color.WHITE, (int) mBorderWidth - 1, 0);
			}
		} else { //无指定 找相关规则设定
			//设定的错误框线
			if (cellInfo.errorState == Cell.CellErrorFlag.CellErrorY) {
				// The error flag is tested first, so it wins over the fill states and formula
				// check below.
				drawable.init(0xffdc0000, Color.WHITE, mBorderWidth, mBorderRadius);
			} else if (cellInfo.state == Cell.CellState.CellYNStateY ||
					cellInfo.state == Cell.CellState.CellYNStateYC) {
				// Required states show the error border only while the view's text is empty, and
				// the normal grey border otherwise.
				if (TextUtils.isEmpty(cellView.getText().toString())) {
					drawable.init(0xffdc0000, Color.WHITE, mBorderWidth, mBorderRadius);
				} else {
					drawable.init(0xffcccccc, Color.WHITE, mBorderWidth, mBorderRadius);
				}
			} else if (cellInfo.state == Cell.CellState.CellYNStateA ||
					cellInfo.state == Cell.CellState.CellYNStateAC) {
				drawable.init(0xffcccccc, Color.WHITE, mBorderWidth, mBorderRadius);
			} else if (cellInfo.state == Cell.CellState.CellYNStateN ||
					cellInfo.state == Cell.CellState.CellYNStateR ||
					cellInfo.state == Cell.CellState.CellYNStateNC ||
					cellInfo.state == Cell.CellState.CellYNStateRC) {
				// The N and R states and their C variants get a filled background instead of
				// white.
				drawable.init(0xffd9d9d9, 0xfff4f5f9, mBorderWidth, mBorderRadius);
			} else if (cellInfo.calcState == Cell.CalcState.CellCalcY) { //公式列
				// Formula cells reach this style only when none of the fill states above matched.
				drawable.init(0xff64a7f6, 0, mBorderWidth, mBorderRadius);
			} else {
				drawable.init(0xffcccccc, Color.WHITE, mBorderWidth, mBorderRadius);
			}
		}
		cellView.setBackgroundDrawable(drawable);
	}

	private void refreshCellText(View cellView) {
		// The tag must be the CellModel set in createCellView.
		CellModel cellModel = (CellModel) cellView.getTag();
		((TextView) cellView).setText(cellModel.getText());
	}

	private void bindCell(View cellView) {
		// Text comes from a CellValueResult that showValueEditor builds from the cell's key,
		// position, field name and value.
		CellInfo cellInfo = (CellInfo) ((TextView) cellView).getTag();
		CellValueResult r = showValueEditor(cellInfo);
		((TextView) cellView).setText(r.getResult().getText());
	}

	/**
	 * <pre>
	 * 将行容器添加到表格中
	 *
	 * @param cellLayout
	 *            -- 单元格布局
	 * @param currentRow
	 *            -- 当前行
	 */
	private void addRowLayout(ContainerLinearLayout cellLayout, int currentRow) {
		/*
		 * 当前LinearLayout没有内容将其剔除
		 */
		CellModel labelModel = cellLayout.getLabelCell();
		// A container with no cells is not added to the grid.
		int childUniCellSize = cellLayout.cells.size();
		if (childUniCellSize == 0) {
			return;
		}
		// The grid row is the form row index; the column was taken from the first cell in
		// addCellToLayout.
		cellLayout.row = currentRow;
		// Spans come from the summed column spans and the largest row span, with FILL stretching
		// the container across them; width and height are the pixel totals.
		GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(cellLayout.row, cellLayout.rowSpan, GridLayout.FILL), GridLayout.spec(cellLayout.column, cellLayout.colSpan, GridLayout.FILL));
		params.width = cellLayout.cellWidthPx;
		params.height = cellLayout.cellHeightPx;
		// Added without its own relayout request; onResetState calls requestLayout once after all
		// rows.
		this.addViewInLayout(cellLayout, -1, params, false);
	}

	/**
	 * 在{@link ContainerLinearLayout 行LinearLayout容器布局}中添加单元格
	 *
	 * @param cellLayout
	 *            -- {@link ContainerLinearLayout 行LinearLayout容器布局}
	 * @param cell
	 *            -- 控件
	 */
	private void addCellToLayout(ContainerLinearLayout cellLayout, Cell cell) {
		// createCellView must have run for this cell so that cell.view is set.
		View cellView = cell.view;
		// Column spans add up across the container while row span keeps the largest.
		cellLayout.colSpan = cellLayout.colSpan + cell.colSpan;
		cellLayout.rowSpan = Math.max(cell.rowSpan, cellLayout.rowSpan);
		// 宽度按列宽乘以缩放系数计算
		int cellWidth = (int) (cell.columnInfo.getWidth() * this.scale);
		// In large mode the height is 90% of the scaled width, e.g. width 100 at scale 2.0 gives
		// 200 and a height of 180; otherwise it is one row height per spanned row.
		int actualHeight;
		if (this.form.isLargeMode()) {
			actualHeight = (int) (cellWidth * 9 / 10.0);
		} else {
			actualHeight = this.cellHeight * cell.rowSpan;
		}

		// Height starts at 0 and is replaced below for labels and value cells; any other cell
		// keeps 0.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, 0);
		//设置参数居中显示
		params.gravity = Gravity.CENTER_VERTICAL;
		// 构建行视图的宽度和高度

		cellLayout.cellWidthPx = cellLayout.cellWidthPx + cellWidth;
		// The container keeps the tallest cell height, which addRowLayout uses as its grid height.
		cellLayout.cellHeightPx = Math.max(actualHeight, cellLayout.cellHeightPx);

		if (cell instanceof CellModel) {
			// The label fills the container height.
			params.height = LinearLayout.LayoutParams.MATCH_PARENT;
			cellLayout.setLabelCell((CellModel) cell);
			//减掉一像素分割线
			int t = (int) (1 * this.density) + 1;
			// Top and bottom margin is the border width, at least 1px.
			int borderMargin = borderWidth < 1.0f ? 1 : (int) borderWidth;
			params.width = params.width < t ? 0 : params.width - t*2;
			params.setMargins(t, borderMargin, t, borderMargin);

			cellView.setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);

			// 跨满整行的标签设置背景色
			if (!(cell.colSpan != this.form.getColumnCount())) {
				// Only labels spanning exactly the form's column count get this fixed background
				// colour.
				cellView.setBackgroundColor(0xffdff0d8);
			}

			cellLayout.cellCount++;

			// The container's column is the first cell's column; later cells leave it as is.
			cellLayout.column = cellLayout.column == -1 ? cell.column : cellLayout.column;
			cellLayout.cells.add(cell);

		} else if (cell instanceof CellInfo) {
				// Value cells record their container, which the hint methods read to find the
				// label.
				cell.setContainer(cellLayout);
			// Row count -1 fills the container height, 0 means one row and n means n rows, each
			// less a vertical margin at top and bottom; e.g. row height 120, margin 10 and 2 rows
			// give 220.
			int rowCount = cell.columnInfo.getRowCount();
			if (-1 == rowCount) {
				params.height = LinearLayout.LayoutParams.MATCH_PARENT;//自动撑大
			} else if (rowCount == 0) {
				params.height = this.cellHeight - verticalMargin *2;
			} else {
				params.height = this.cellHeight * rowCount - verticalMargin*2 ;
			}
			// Width shrinks by the horizontal padding on both sides to leave room for the matching
			// margins.
			params.width = params.width - this.horizontalPadding*2;
			params.setMargins(this.horizontalPadding, this.verticalMargin, this.horizontalPadding, this.verticalMargin);
			// Links the previous value view to this one through a tag, so the next-edit chain runs
			// in layout order across the whole form.
			if (this.lastEditCell != null) {
				this.lastEditCell.setTag(R.string.tag_next_edit_cell,
						(TextView) cellView);
			}
			this.lastEditCell = (TextView) cellView;

			cellLayout.cellCount++;
			cellLayout.column = cellLayout.column == -1 ? cell.column : cellLayout.column;
			cellLayout.cells.add(cell);

		}

		// Appended at the end so children keep the order in which cells arrive.
		cellLayout.addViewInLayout(cellView, cellLayout.getChildCount(), params, false);
	}



	private int verticalMargin = 0;
	public int gridSpacing = 0;

	private int horizontalPadding = 0;
	private int bottomPadding = 0;
	private int rightPadding = 0;


	/** 所有值单元格的视图 */
	private ArrayList valueCells = new ArrayList();
	private HashMap cellsByTag = new HashMap();

	/**
	 * Shared by all instances; null until the static block or a static setter creates them, and
	 * applyTextFormat uses them only when both exist.
	 */
	private static CellFormat defaultLabelFormat;
	private static CellFormat defaultValueFormat;

	/** 表单的类型 */
	private FormStyle uniFormStyle;

	static {

        // At class load the saved text size, if one is stored (-1 otherwise), becomes the default
        // for both labels and values.
        int curSize = AppSettings.getInstance().getIntOrDefault(DeviceUtil.KEY_TEXT_SIZE, -1);

		if (curSize != -1) {
            setDefaultValueFormatSize(curSize);
            setDefaultLabekFormatSize(curSize);
		}
	}


	/**
	 * Display density cached by initMetrics for margin and padding math.
	 */
	private float density;

	/**
	 * Attached to label views; a click passes the view's CellModel tag and the view to the form
	 * listener, if one is set.
	 */
	private DebouncedViewClickListener cellClickListener = new DebouncedViewClickListener() {

		@Override
		public void onClick_try(View v) {
			if (v instanceof TextView) {
				TextView cellView = (TextView) v;
				CellModel cellModel = (CellModel) cellView.getTag();
				if (formViewListener != null) {
					formViewListener.onLabelClick(cellModel, cellView);
				}
			}
		}
	};

	/**
	 * Both are set in init, a 4dp gap and the display height, and used by scrollToView.
	 */
	private int bottomMargin;
	private int screenHeight;


	/**
	 * Every callback does nothing and both intercept methods return false, so nothing is
	 * intercepted.
	 */
	@SuppressWarnings({"unused", "unchecked"})
	private FormViewListener noOpFormListener = new FormViewListener() {

		@Override
		public void onPanelShown(final PanelFragment panel) {
		}

		@Override
		public void onValueCellChanged(CellInfo cellmodel) {
		}

		@Override
		public boolean interceptNextCell(CellInfo cell, String nextRuleControl) {
			return false;
		}

		@Override
		public void onCellContentChanged(Cell cellModel, String content) {
		}

		@Override
		public boolean interceptValueCellClick(CellInfo cell) {
			return false;
		}

		@Override
		public void onLabelClick(CellModel cellModel, View cellView) {
		}

		@Override
		public void onCellViewCreated(Cell cell, View cellView) {
		}
	};

	public UniFormView(Context context) {
		// Delegates with no attributes and style 0.
		this(context, null, 0);
	}

	public UniFormView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Kept because onResetState builds views and containers with this context.
		this.context = context;
		init(context);
	}

	/**
	 * 初始化
	 *
	 * <pre>
	 *
	 *     1. 焦点
	 *     2. 控制行为
	 */
	private void init(Context context) {
		// initMetrics must run before the editors and any layout, since it sets cell height,
		// density and border width used there.
		setOrientation(HORIZONTAL);
		initMetrics(context);
		setUniFormStyle(FormStyle.Normal);

		setFocusable(true);
		setFocusableInTouchMode(true);

		// 返回键关闭当前面板
		setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// On release of Back an open panel is closed and the key consumed; without a panel
				// the key passes on.
				if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					Panel panel = PanelManager.current();
					if (panel != null) {
						panel.close();
						return true;
					}
				}
				return false;
			}
		});

		this.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 4);
		this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		this.cellViewFactory = new CellViewFactory();

		// One CellEditor is shared by both controllers, so value clicks and keyboard clicks edit
		// through the same panel.
		this.keyboardPanel = new CellEditor(context, this);
		this.valueCellClickListener = new CellEditController(this.keyboardPanel, this, context);

		// Forces the shared label default back to one line whenever a view is built, overriding a
		// line count set earlier.
		if (defaultLabelFormat != null) {
			defaultLabelFormat.setLineCount(1);
		}
		this.keyboardHelper = new CellClickController(this, keyboardPanel);

	}
	// =================主体方法

	/**
	 * 更新View的宽度
	 */
	public void updateMeasuredWidth() {
		// Posting defers scale and layout until after the current pass; while children exist no
		// task is posted.
		this.measuredWidth = getMeasuredWidth();
		int childCount = getChildCount();
		// The form waits for a width; once there is one it is laid out to fit it.
		if (this.form != null && this.measuredWidth > 0 && childCount == 0) {
			post(new LayoutRefreshTask(this));
		}
	}

	public int[] getColumnWidthsInWeight() {
		return getColumnWidths(0);
	}

	public int[] getColumnWidths(int horizontalDividerWidth) {
		return null;
	}

	private boolean shouldAddCell(ContainerLinearLayout currentRowLayout, Cell cell) {
		// An empty container (zero width) never closes; otherwise any label or value cell returns
		// true, and onResetState asks only for labels.
		if (currentRowLayout.cellWidthPx == 0)
			return false;
		if (cell instanceof CellModel) {
			return true;
		} else if (cell instanceof CellInfo) {
			CellInfo cellInfo = (CellInfo) cell;
			CellModel model = currentRowLayout.getLabelCell();
			return true;

		}
		return false;
	}

	private void applyLabelHints(List cells) {
		// A label's required flag becomes true once any of its cells is required and is never set
		// back to false; e.g. states N, Y, N give false, true, true.
		Map labelsRequiredStates = new HashMap();
		for (int i = 0; i < cells.size(); i++) {
			Cell cell = (Cell) cells.get(i);
			if (cell instanceof CellModel) {
				boolean fillNoEmpty = (cell.state == Cell.CellState.CellYNStateY || cell.state == Cell.CellState.CellYNStateYC);
				ContainerLinearLayout parent = (ContainerLinearLayout) cell.getContainer();
				CellModel labelCell = parent.getLabelCell();
				Boolean existingState = (Boolean) labelsRequiredStates.get(labelCell);
				if (existingState == null || !existingState.booleanValue()) {
					labelsRequiredStates.put(labelCell, Boolean.valueOf(fillNoEmpty));
				}
				// Required cells get the hint text; others have it cleared.
				if (fillNoEmpty) {
					((TextView) cell.view).setHint("必须填写");
				} else {
					((TextView) cell.view).setHint("");
				}
			}
		}
		Iterator i = labelsRequiredStates.keySet().iterator();
		while (i.hasNext()) {
			Cell labelCell = (Cell) i.next();
			setRequiredFlag(labelCell, (Boolean) labelsRequiredStates.get(labelCell));
		}
	}

	private void applyValueHints(List cells) {
		Map labelsRequiredStates = new HashMap();
		for (int i = 0; i < cells.size(); i++) {

			// Unlike applyLabelHints, this takes views and reads the CellInfo from each tag.
			CellInfo valueCell = (CellInfo) ((View) cells.get(i)).getTag();
			boolean fillNoEmpty = (valueCell.state == Cell.CellState.CellYNStateY || valueCell.state == Cell.CellState.CellYNStateYC);
			ContainerLinearLayout parent = (ContainerLinearLayout) valueCell.getContainer();
			CellModel labelCell = parent.getLabelCell();
			Boolean existingState = (Boolean) labelsRequiredStates.get(labelCell);
			if (existingState == null || !existingState.booleanValue()) {
				labelsRequiredStates.put(labelCell, Boolean.valueOf(fillNoEmpty));
			}
			if (fillNoEmpty) {
				((TextView) cells.get(i)).setHint("必须填写");
			} else {
				((TextView) cells.get(i)).setHint("");
			}
		}
		Iterator i = labelsRequiredStates.keySet().iterator();
		while (i.hasNext()) {
			Cell labelCell = (Cell) i.next();
			setRequiredFlag(labelCell, (Boolean) labelsRequiredStates.get(labelCell));
		}
	}

	private void setRequiredFlag(Cell cm, boolean required) {
	}

	/**
	 * 设置单元格字体样式
	 *
	 * @param textView
	 * @param cell
	 */
	private void applyTextFormat(TextView textView, Cell cell) {
		// The format comes from the cell's column and is changed in place, so a size written here
		// stays on that column's format.
		CellFormat format = cell.columnInfo.getFormat();
		// Defaults apply only when both the label and value defaults exist.
		if (defaultValueFormat != null && defaultLabelFormat != null) {
			if (cell instanceof CellInfo) {
				float newdefsize = defaultValueFormat.getTextSize();
				if (newdefsize != -1) {
					format.setTextSize(newdefsize);
				}
				int maxLines = format.getMaxLines();
				// Max lines -1 follows the row span and 0 means one line; e.g. rowSpan 2 with -1
				// gives two wrapping lines.
				if (maxLines == -1) {
					maxLines = cell.rowSpan; // -1:单元格行数
				} else if (maxLines == 0) {
					maxLines = 1;
				}
				textView.setMaxLines(maxLines);
				// A single line gets an end ellipsis instead of wrapping.
				if (maxLines > 1) {
					textView.setSingleLine(false);
				} else {
					textView.setSingleLine(true);
					textView.setEllipsize(TextUtils.TruncateAt.END);
				}
			} else {
				float newdefsize = defaultLabelFormat.getTextSize();
				int lines = defaultLabelFormat.getLineCount();
				if (newdefsize != -1) {
					format.setTextSize(newdefsize);
				}
				// A default line count of -1 defers to the column's own count.
				if (lines == -1)
					lines = format.getLineCount();
				textView.setLines(lines);
				if (lines > 1) {
					textView.setSingleLine(false);
				}

			}
		}
		format.setTextSize(format.getTextSize());
		textView.getPaint().setFakeBoldText(format.isBold());// 是否加粗
		textView.setGravity(format.getGravity());
		textView.setTextSize(format.getTextSize());
		textView.setTextColor(format.getTextColor());
		// Large mode scales the size by 1.2, e.g. 14 becomes 16.8, replacing the size set just
		// above.
		if (this.form.isLargeMode()) {
			textView.setTextSize(format.getTextSize() * 1.2f);
		}
	}

	private void resetCellBackground(View cellView) {
		// -1 selects the rule-based background in applyCellBackground.
		CellInfo cellInfo = (CellInfo) ((TextView) cellView).getTag();
		applyCellBackground(((TextView) cellView), cellInfo, -1);
	}

	/** 计算表单缩放系数<br/> */
	final void computeScale() {
		// Runs only when fitting is on, a form is set and the width is known; since resetState
		// puts scale back to 1, it computes once per refresh.
		if (!this.contentFit || this.form == null || this.measuredWidth <= 0) {
			return;
		}
		if (this.scale != 1) {
			return;
		}

		// Uses the form's total width, or, when that is not positive, the sum of the first row's
		// column widths with negatives counted as 0.
		double totalWidth = this.form.getTotalWidth();
		if (totalWidth <= 0) {
			ArrayList columns = this.form.getRows();
			if ((columns == null) || (columns.isEmpty())) {
				return;
			}
			ArrayList<Cell> layoutList = (ArrayList<Cell>) columns.get(0);
			for (int i = 0; i < layoutList.size(); i++) {
				layoutList.get(i);
				int width = layoutList.get(i).columnInfo.getWidth();
				totalWidth += width < 0 ? 0 : width;
			}
		}

		// For example width 1080, padding 18 on each side and total 520 give (1080-36)/520, about
		// 2.008.
		this.scale = (this.measuredWidth - 2 * this.horizontalPadding) / totalWidth;
	}

	private void resetState() {
		// Fitting is turned back on here, so setContentFitToView(false) does not last through a
		// refresh.
		contentFit = true;
		scale = 1;
		valueCells.clear();
		highlightedCells.clear();

		// Any open panel is closed before all child views are removed.
		PanelManager.closeCurrent();
		removeAllViews();
	}
	/**
	 * <pre>
	 * 设置表单标题大小（像素）
	 *
	 * @param size
	 */
	public static void setDefaultLabekFormatSize(int size) {
		// The label default is created on first use.
		if (defaultLabelFormat == null) {
			defaultLabelFormat = CellFormat.createLabelFormat();
		}
		defaultLabelFormat.setTextSize(size);
	}


	/**
	 * <pre>
	 * 设置表单标题的行数
	 *
	 * @param lineCount
	 */
	public static void setDefaultLabelFormatLineCount(int lineCount) {

		// Sets the same line count on both defaults, creating either if missing; init later forces
		// the label count back to 1 for each new view.
		if (defaultLabelFormat == null) {
			defaultLabelFormat = CellFormat.createLabelFormat();
		}
		if (defaultValueFormat == null) {
			defaultValueFormat = CellFormat.createValueFormat();
		}
		defaultValueFormat.setLineCount(lineCount);
		defaultLabelFormat.setLineCount(lineCount);
	}


	/**
	 * 设置表单内容值大小（像素）
	 *
	 * @param size
	 */
	public static void setDefaultValueFormatSize(int size) {
		if (defaultValueFormat == null) {
			defaultValueFormat = CellFormat.createValueFormat();
		}
		defaultValueFormat.setTextSize(size);

	}

	/** 设置底部padding */
	private void setPaddingBottom(ArrayList<ArrayList<Cell>> mLaypoutList) {

		// Context must be an Activity, as in initMetrics.
		Activity activity = (Activity) getContext();
		int defalutHeight = BasePanelFragment.defaultHeight(activity);
		int[] loc = new int[2];
		getLocationOnScreen(loc);
		int rowCount = mLaypoutList.size();
		Point p = new Point();
		Display display = activity.getWindowManager().getDefaultDisplay();// 返回当前默认的显示
		display.getSize(p);
		// Visible height is the display height below the view's top; full height assumes one cell
		// height per form row.
		int topPosY = loc[1];
		int bottomCurrLineHeight = p.y;
		int visibleCurrHeight = bottomCurrLineHeight - topPosY;

		int tableHeight = this.cellHeight;

		int fullHeight = tableHeight * rowCount;

		int margin = 0;
		// Side and top padding is the border width, at least 1px.
		if (1 * this.borderWidth < 1.0f) {
			margin = 1;
		} else {
			margin = (int) (1 * this.borderWidth);
		}

		// Padding is added only when the rows leave less than a panel's height below them: panel
		// 600, visible 1500 and 10 rows of 100 give 600-(1500-1000)=100, so bottom padding becomes
		// 600 plus border plus 50.
		int newHeight = defalutHeight - (visibleCurrHeight - fullHeight);

		if (newHeight > 0) {
			this.setPadding(margin, margin, margin, (int) (defalutHeight + borderWidth + tableHeight / 2));
		}

	}

	/**
	 * 生成cell（数据）用于查看 也可以用于编辑器主界面
	 *
	 * @param cell --基础单元格
	 * @param context --上下文
	 */
	private void createCellView(Cell cell, Context context) {
		// cellType picks the builder: 0 plain text, 1 label, 2 value.
		TextView cellView = null;
		int type = cellType(cell);
		switch (type) {
			case 0:
				cellView = cellViewFactory.createTextView(context);
				break;
			case 1:
				CellModel cellModel = (CellModel) cell;
				cellView = cellViewFactory.createLabel(context, cellModel, this.cellClickListener);
				if (this.formViewListener != null) {
					this.formViewListener.onCellViewCreated(cell, cellView);
				}

				break;
			case 2:
				CellInfo cellInfo = (CellInfo) cell;
				// Each controller's listener is passed only when that controller exists, else
				// null.
				DebouncedViewClickListener clickListener = this.valueCellClickListener != null ? this.valueCellClickListener.clickListener : null;
				DebouncedViewClickListener keyboardClickListener = this.keyboardHelper != null ? this.keyboardHelper.clickListener : null;
				cellView = cellViewFactory.createEditText(context, cellInfo, clickListener, keyboardClickListener);
				// Only value views are collected, into the list rebindCells walks when its flags
				// are cleared.
				valueCells.add(cellView);
		}


		// Tag and cell.view link view and model both ways; later code reads the model back from
		// the tag.
		cellView.setTag(cell);
		cell.view = cellView;
		// Formatting needs the form set, since it reads large mode.
		applyTextFormat(cellView, cell);

	}

	private CellValueResult showValueEditor(CellInfo cell) {
		// The second argument is null; the rest is copied from the cell's key, row, column, field
		// name and value.
		return new CellValueResult(cell.getKey(), null, cell.row, cell.column, cell.getFieldName(), cell.getValue());
	}


	/**
	 * 获取单元格类型
	 *
	 * @param cell -- 单元格
	 * @return 0 CellInfo未知;1CellModel标题，2 CellInfo数据
	 */
	private int cellType(Cell cell) {
		if (cell instanceof CellModel) {
			return 1;
		}
		if (cell instanceof CellInfo) {
			return 2;
		}
		//既不是标题也不是数据
		return 0;
	}



	//=====================================================================公共方法（保留）==================================================================

	public void setFormData2(String title, String data) {
		// Data is split on commas, e.g. "a,b" gives two columns, then the form is rebuilt.
		setFormData(title, data.split(","));
		refresh();
	}

	public void setForm(FormModel form) {
		// Without a known width, the build waits for the pre-draw listener to post
		// LayoutRefreshTask.
		this.form = form;
		if (this.measuredWidth > 0) {
			refresh();
		}
	}

	/** 重刷UI */
	public void refreshAll() {
		// Clearing both flags makes rebindCells rebind the text and background of every value
		// view.
		this.labelsBound = false;
		this.cellsBound = false;
		rebindCells();
		resetFocusState();
	}

	/**
	 * 没有打开的面板时清除焦点并重置编辑面板
	 */
	public void resetFocusState() {
		// Focus and editor are reset only while no panel is open.
		if (PanelManager.current() == null) {
			clearFocusView();
			this.keyboardPanel.reset();
		}
	}

	/**
	 * 设置表单名称和表单字段
	 *
	 * @param formName -- 表单名称
	 * @param formColumns -- 表单字段
	 */
	public void setFormData(String formName, String[] formColumns) {
		this.formName = formName;
		this.formColumns = formColumns;
	}

	/**
	 * 设置键盘时调用的方法<br/>
	 */
	@Override
	public void onPointSelected(int y, int keyboardHeight) {
		// The y argument is not used; only the focused view is scrolled into sight.
		if (this.focusView != null) {
			scrollToView(this.focusView, keyboardHeight);
		}
	}

	@Override
	public void onViewReady(final TextView view) {
		// The old focus view gets its normal or highlight background back before the new one is
		// highlighted.
		if (this.focusView != null) {
			refreshCellHighlight(this.focusView);
		}
		setFocusView(view);
	}

	public int getCellHeightInPx() {
		return this.cellHeight;
	}

	public FormModel getForm() {
		return this.form;
	}

	public FormViewListener getFormViewListener() {
		return this.formViewListener;
	}

	public FormStyle getUniFormStyle() {
		return this.uniFormStyle;
	}

	public CellEditController getValueCellClickListen() {
		return this.valueCellClickListener;
	}

	/**
	 * 只读时拦截子控件的触摸事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 返回true时，会将子控件的事件全部拦截不在传递
		return this.readOnly;
	}

	/**
	 * 清除 焦点视图
	 */
	public void clearFocusView() {
		if (this.focusView != null) {
			// Background is restored before dropping the reference, so the old view does not keep
			// the focus style.
			refreshCellHighlight(this.focusView);
			this.focusView = null;
		}
	}

	public void refreshCellHighlight(View cellView) {
		if (cellView == null) {
			return;
		}
		// Highlighted cells get all highlights reapplied; others get their rule background.
		if (this.highlightedCells.contains(cellView)) {
			refreshHighlights();
		} else {
			TextView targetTextView = (TextView) cellView;
			applyCellBackground(targetTextView, ((CellInfo) targetTextView.getTag()), -1);
		}
	}

	/**
	 * 刷新表单
	 */
	public void refresh() {
		// Order matters: resetState puts scale back to 1, computeScale needs that and must precede
		// onResetState, whose widths use it, and refreshAll binds the views just built.
		resetState();
		this.computeScale();
		onResetState();
		if (this.formName != null) {
			if (this.formColumns != null) {
				// Stores the same name and columns again.
				setFormData(this.formName, this.formColumns);
			}
		}
		refreshAll();
	}

	/**
	 * 设置高度 --可调整单元格的尺寸
	 *
	 * @param cellHeight
	 * @see #refresh() 设置之后需要调用确保数值生效
	 */
	public void setCellHeight(int cellHeight) {
		// Used by the next refresh; verticalMargin keeps the value derived from the earlier
		// height.
		this.cellHeight = cellHeight;
	}

	public void setContentFitToView(boolean fitcontent) {
		// resetState sets this back to true on each refresh.
		this.contentFit = fitcontent;
	}

	public void setFocusChangeListener(FocusChangeListener listener) {
	}

	public void setFocusView(TextView view) {
		this.focusView = view;
		applyFocusHighlight();
	}

	public void setFormViewListener(FormViewListener listener) {
		// The listener, null included, is also given to both controllers as interceptor.
		this.formViewListener = listener;
		this.valueCellClickListener.setInterceptor(listener);
		this.keyboardHelper.setInterceptor(listener);
	}

	public void setKeyboardShowLayoutId(int layoutId) {
		// Both controllers get the same layout id.
		this.valueCellClickListener.setMode(layoutId);
		this.keyboardHelper.setMode(layoutId);
	}

	public void setPanelParentView(FrameLayout parentView) {
		// Both controllers receive the same parent view.
		this.valueCellClickListener.setContainer(parentView);
		this.keyboardHelper.setContainer(parentView);
	}

	public void setReadOnly(boolean readOnly) {
		// While true, onInterceptTouchEvent takes every touch from the child cells.
		this.readOnly = readOnly;
	}

	public void setScrollFormView(ScrollView scrollView) {
		this.scrollContainer = scrollView;
	}

	/**
	 * 设置 uni
	 *
	 * @param formStyle
	 * @see FormStyle
	 */
	public void setUniFormStyle(FormStyle formStyle) {
		this.uniFormStyle = formStyle;
	}
}
