/*
 * Renders a FormModel as a grid of Android TextViews, one per cell, placed by row, column and
 * span: CellModel cells become read-only labels and CellInfo cells become tappable input views
 * whose text comes from the model's action data. Each cell's size, text style and padding come
 * from its CellFormat, multiplied by a shared scale factor and adjusted for the Normal or Excel
 * style. Nothing is refreshed until the first pre-draw pass, when a listener registered in the
 * constructor records the measured width, marks the view initialized, then refreshes queued cells
 * and every input view. Input cell backgrounds are chosen from their input, error and calculation
 * states, and the label to the left is marked when input is required.
 */
package com.draderio.mapzone.uniform.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.TextView;

import com.draderio.R;

import form.Cell;
import form.Cell.CellCalcState;
import form.Cell.CellErrorFlag;
import form.Cell.CellState;
import form.CellFormat;
import form.CellInfo;
import form.CellModel;
import form.FormModel;
import form.FormStyle;

import celleditor.CellClickBinder;

import widget.FormScrollCallback;
import widget.FormViewListener;
import widget.ResourceUtil;
import widget.StyledRectDrawable;

import data.ActionQuery;
import data.ActionRegistry;

import app.callback2.DebouncedViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 统一表单的view层
 */
public class UniFormView extends GridLayout implements FormScrollCallback {

	private FormModel model;
	/**
	 * Holds only the input views created for CellInfo cells; refreshAllCells walks this list to
	 * load values and backgrounds.
	 */
	private ArrayList gridViews = new ArrayList();// 用于记录输入单元格视图
	private Map drawables = new HashMap();
	private FormViewListener formListener;
	private FormStyle style;
	/**
	 * When true, fitColumnWidths rescales columns so the summed format widths match the measured
	 * view width.
	 */
	private boolean fitContentToView = true;
	private boolean readOnly;
	/**
	 * Multiplier applied to every CellFormat width; it stays 1.0 until fitColumnWidths changes it,
	 * and any other value stops that method from recomputing it.
	 */
	private float scale = 1.0f;
	/**
	 * Pixel width captured on pre-draw; it is 0 until the view has been measured.
	 */
	private int measuredWidth;
	/**
	 * Cells whose text and background are refreshed on the next refreshAllCells pass, after which
	 * the list is emptied.
	 */
	private ArrayList pendingCells = new ArrayList();
 	/**
 	 * Cells that only get their background (input cells) or text (labels) refreshed on the next
 	 * pass, then the list is emptied.
 	 */
 	private ArrayList deferredCells = new ArrayList();
 	private int normalMargin = 3;

 	/**
 	 * Both margins are recomputed from screen density in initDensity, so these initial values are
 	 * replaced at construction.
 	 */
 	private int excelMargin = 0;
 	private float density;
 	
 	private boolean initialized;
 	/**
 	 * Once set, later refreshAllCells calls stop reloading values for every entry in gridViews.
 	 */
 	private boolean valuesApplied;
 	private boolean bindingsApplied;


	public UniFormView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Density is read first because the margins and padding used while building cells are
		// derived from it.
		initDensity(context);

		this.setUniFormStyle(FormStyle.Normal);
		initBackgrounds();
	}

	private void applyRequiredMark(CellInfo cellInfo, TextView editCell, boolean required) {
		ArrayList grid = model.getRows();
		// The label for an input cell is taken to be its left neighbour in the same row, so an
		// input in column 0 gets no mark.
		if (cellInfo.column - 1 >= 0 && cellInfo.column - 1 < ((ArrayList) grid.get(cellInfo.row)).size()) {
			Cell cell = (Cell) ((ArrayList) grid.get(cellInfo.row)).get(cellInfo.column - 1);
			if(cell instanceof CellModel){
				TextView textcell = (TextView) cell.view;
				if (required) {
					// Required labels get a red asterisk prefixed through HTML and the input shows
					// a hint meaning "must be filled in"; the else branch restores the plain label
					// text and clears the hint.
					textcell.setText(Html.fromHtml("<html><body><font color=\"#FF0000\">*</body><html>" + cell.getText()));
					editCell.setHint("必须填写");
				} else {
					textcell.setText(cell.getText());
					editCell.setHint("");
				}
			}
		}
	}

	/**
	 * 创建用户输入单元格
	 */
	private View createInputView(Cell cell) {
		TextView textCell = new TextView(getContext());
		// 通过资源名获取背景资源
		if (getUniFormStyle() == FormStyle.Excel) {
			textCell.setBackgroundResource(ResourceUtil.getDrawableId(getContext(), "uni_cell_normal_excel"));
		} else {
			textCell.setBackgroundResource(ResourceUtil.getDrawableId(getContext(), "uni_cell_normal"));
		}
		// 单行模式，多余内容省略
		textCell.setSingleLine();
		textCell.setEllipsize(TextUtils.TruncateAt.END);
		// GridLayout specs place the view at the cell's row and column and stretch it across its
		// spans with FILL alignment.
		LayoutParams layoutParams = new LayoutParams();
		layoutParams.columnSpec = spec(cell.column, cell.columnSpan, GridLayout.FILL);
		layoutParams.rowSpec = spec(cell.row, cell.rowSpan, GridLayout.FILL);
		if (getUniFormStyle() == FormStyle.Excel) {
			layoutParams.setMargins(0, excelMargin, 0, excelMargin);
		} else {
			layoutParams.setMargins(0, normalMargin, 0, normalMargin);
		}
		applyInputStyle(textCell, cell);
		// The Cell is stored as the tag so refreshInputCell and refreshCellFromView can recover it
		// from the view alone.
		textCell.setTag(cell);
		addView(textCell, layoutParams);
		// Click handling for input cells is delegated to CellClickBinder with the current
		// listener, so setFormViewListener must be called before cells are built.
		CellClickBinder.handleClick(textCell, formListener);
		return textCell;
	}

	/**
	 * 创建显示单元格
	 */
	private View createTextView(Cell cell) {
		final CellModel modelCell = (CellModel) cell;
		final TextView textCell = new TextView(getContext());
		textCell.setText(modelCell.getText());
		// 单行模式，多余内容省略
		textCell.setSingleLine();
		textCell.setEllipsize(TextUtils.TruncateAt.END);

		LayoutParams layoutParams = new LayoutParams();
		layoutParams.columnSpec = spec(modelCell.column, modelCell.columnSpan, GridLayout.FILL);
		layoutParams.rowSpec = spec(modelCell.row, modelCell.rowSpan, GridLayout.FILL);
		// A label spanning every column of the model is treated as a header: it gets header
		// styling and no vertical margins.
		if (modelCell.columnSpan == this.model.getColumnCount()) {
			applyHeaderStyle(textCell, cell);
		} else {
			if (getUniFormStyle() == FormStyle.Excel) {
				layoutParams.setMargins(0, excelMargin, 0, excelMargin);
				applyCellStyle(textCell, cell);
			} else {
				layoutParams.setMargins(0, normalMargin, 0, normalMargin);
				applyCellStyle(textCell, cell);
			}
		}
		addView(textCell, layoutParams);
		// Clicks are forwarded only if a listener is set at click time, since the listener field
		// is read inside the callback.
		textCell.setOnClickListener(new DebouncedViewClickListener() {
			@Override
			public void onClick_try(View v) {
				if (formListener != null) {
					formListener.onTextCellClick(modelCell, textCell);
				}
			}
		});
		return textCell;
	}

	/**
	 * 增加一个单元格
	 * 
	 * @param cell
	 *            单元格对像
	 */
	private void addCell(Cell cell) {
		// The two instanceof checks are separate, so each matching type builds its own view and
		// the later one is left in cell.view.
		if (cell instanceof CellModel) {
			cell.view = createTextView(cell);
			if (this.formListener != null) {
				formListener.onTextCellCreated(cell, cell.view);
			}
		}
		if (cell instanceof CellInfo) {
			cell.view = createInputView(cell);
			// Only input views are tracked here; label views are reachable only through cell.view.
			gridViews.add(cell.view);
		}
	}

	/**
	 * Header text gets horizontal padding of 4dp, e.g. 8 px at density 2, while keeping the
	 * existing top and bottom padding.
	 */
	private void applyHeaderStyle(TextView target, Cell cell) {
		CellFormat style = cell.format;
		target.getPaint().setFakeBoldText(style.isBold());
		target.setGravity(style.getGravity());
		target.setTextSize(style.getTextSize());
		target.setTextColor(style.getTextColor());
		target.setWidth((int) (cell.format.getWidth() * scale) - 2);
		int paddingTop = target.getPaddingTop();
		int paddingBottom = target.getPaddingBottom();
		int padding = (int) (4 * density);
		target.setPadding(padding, paddingTop, padding, paddingBottom);
	}

	/**
	 * Width is the scaled format width minus 2 px, e.g. width 100 at scale 1.5 gives (int)150 - 2
	 * = 148.
	 */
	private void applyCellStyle(TextView target, Cell cell) {
		CellFormat style = cell.format;
		// 设置文字是否加粗
		target.getPaint().setFakeBoldText(cell.format.isBold());
		// 设置文字对齐
		target.setGravity(style.getGravity());
		// 设置文字大小
		target.setTextSize(style.getTextSize());
		// 设置文字颜色
		target.setTextColor(style.getTextColor());
		// 设置文本框宽度
		target.setWidth((int)(cell.format.getWidth() * scale) - 2);
		// 设置手机模式文本框高度

		if (model.isPhoneMode()) {
			target.setTextSize(style.getTextSize() * 1.2f);
			// Phone mode makes the cell 90% as tall as it is wide: for the 148 px example, 133.2
			// is truncated to 133 px, and text grows by a factor of 1.2.
			float width = (((cell.format.getWidth()) * scale) - 2);
			float height = width * 9 / 10;
			target.setHeight((int) height);
		}

		int paddingLeft = target.getPaddingLeft();
		int paddingRight = target.getPaddingRight();
		int paddingTop = target.getPaddingTop();
		int paddingBottom = target.getPaddingBottom();
		// 左对齐单元格
		if (style.getGravity() == (Gravity.CENTER_VERTICAL | Gravity.LEFT)) {
			// Left- and right-aligned labels get a fixed 4 px inset on the aligned side; other
			// gravities keep their default padding.
			target.setPadding(4, paddingTop, paddingRight, paddingBottom);
		}
		// 右对齐单元格
		if (style.getGravity() == (Gravity.CENTER_VERTICAL | Gravity.RIGHT)) {
			target.setPadding(paddingLeft, paddingTop, 4, paddingBottom);
		}
	}

	/** 给视图更新单元背景 */
	private void refreshCellFromView(View view) {
		// The view's tag must be a CellInfo, so this is only valid for views built by
		// createInputView.
		CellInfo cell = (CellInfo) view.getTag();
		updateCellBackground(cell);
	}

	/** 给视图更新单元背景 */
	private void updateCellBackground(Cell cell) {
		CellInfo cellInfo = (CellInfo) cell;
		TextView btnCell = ((TextView) cellInfo.view);
		// The checks run in order and the first match wins: error flag, then required, not-input,
		// optional and read-only states, and the calculated state only when no input state
		// matched.
		if(getUniFormStyle() == FormStyle.Excel){
			// 设置必填标注
			applyRequiredMark(cellInfo, btnCell, (cellInfo.inputState == CellState.CellYNStateY || cellInfo.inputState == CellState.CellYNStateYC));
			if (cellInfo.errorFlag == CellErrorFlag.CellErrorY) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_error_selector_excel);
			} else if (cellInfo.inputState == CellState.CellYNStateY || cellInfo.inputState == CellState.CellYNStateYC) {
				// A required cell shows the error background while empty and switches to the
				// normal background once its text is non-empty.
				btnCell.setBackgroundResource(R.drawable.uni_cell_error_selector_excel);
				if (btnCell.getText() != null && !btnCell.getText().toString().isEmpty()) {
					btnCell.setBackgroundResource(R.drawable.uni_cell_normal_selector_excel);
				}
			} else if (cellInfo.inputState == CellState.CellYNStateN || cellInfo.inputState == CellState.CellYNStateNC) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_not_input_excel);
				// Not-input cells have their value cleared in the model as well as in the view, so
				// any value they held is lost.
				model.setCellValue(cellInfo, "");
				btnCell.setText("");
			} else if (cellInfo.inputState == CellState.CellYNStateA || cellInfo.inputState == CellState.CellYNStateAC) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_normal_selector_excel);
			} else if (cellInfo.inputState == CellState.CellYNStateN || cellInfo.inputState == CellState.CellYNStateR || cellInfo.inputState == CellState.CellYNStateNC || cellInfo.inputState == CellState.CellYNStateRC) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_not_input_excel);
			} else if (cellInfo.calcState == CellCalcState.CellCalcY) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_auto_calculate_selector_excel);
			} else {
				btnCell.setBackgroundResource(R.drawable.uni_cell_normal_selector_excel);
			}
		}
		else{
			// 设置必填标注
			applyRequiredMark(cellInfo, btnCell, (cellInfo.inputState == CellState.CellYNStateY || cellInfo.inputState == CellState.CellYNStateYC));
			// Same decision sequence as the Excel branch, using the non-Excel drawables.
			if (cellInfo.errorFlag == CellErrorFlag.CellErrorY) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_error_selector);
			} else if (cellInfo.inputState == CellState.CellYNStateY || cellInfo.inputState == CellState.CellYNStateYC) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_error_selector);
				if (btnCell.getText() != null && !btnCell.getText().toString().isEmpty()) {
					btnCell.setBackgroundResource(R.drawable.uni_cell_normal_selector);
				}
			} else if (cellInfo.inputState == CellState.CellYNStateN || cellInfo.inputState == CellState.CellYNStateNC) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_not_input);
				model.setCellValue(cellInfo, "");
				btnCell.setText("");
			} else if (cellInfo.inputState == CellState.CellYNStateA || cellInfo.inputState == CellState.CellYNStateAC) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_normal_selector);
			} else if (cellInfo.inputState == CellState.CellYNStateN || cellInfo.inputState == CellState.CellYNStateR || cellInfo.inputState == CellState.CellYNStateNC || cellInfo.inputState == CellState.CellYNStateRC) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_not_input);
			} else if (cellInfo.calcState == CellCalcState.CellCalcY) {
				btnCell.setBackgroundResource(R.drawable.uni_cell_auto_calculate_selector);
			} else {
				btnCell.setBackgroundResource(R.drawable.uni_cell_normal_selector);
			}
		}
	}

	/**
	 * Unlike labels, input cells get symmetric horizontal padding of 6dp, e.g. 12 px at density 2.
	 */
	private void applyInputStyle(TextView target, Cell cell) {
		CellFormat style = cell.format;
		// 设置文字是否加粗
		target.getPaint().setFakeBoldText(style.isBold());
		// 设置文字对齐
		target.setGravity(style.getGravity());
		// 设置文字大小
		target.setTextSize(style.getTextSize());
		// 设置文字颜色
		target.setTextColor(style.getTextColor());
		// 设置文本框宽度
		target.setWidth((int) (cell.format.getWidth() * scale) - 2);
		// 设置手机模式文本框高度
		if (model.isPhoneMode()) {
			target.setTextSize(style.getTextSize() * 1.2f);
			target.setHeight((int) ((((cell.format.getWidth() * scale) - 2) * 9) / 10));
		}
		int paddingTop = target.getPaddingTop();
		int paddingBottom = target.getPaddingBottom();
		int padding = (int) (6 * density);
		// 左对齐单元格
		if (style.getGravity() == (Gravity.CENTER_VERTICAL | Gravity.LEFT)) {
			// Left-aligned inputs add 3 px top and bottom, right-aligned ones keep the current
			// vertical padding, and all others add 5 px.
			paddingTop += 3;
			paddingBottom += 3;
			target.setPadding(padding, paddingTop, padding, paddingBottom);
		}
		// 右对齐单元格
		else if (style.getGravity() == (Gravity.CENTER_VERTICAL | Gravity.RIGHT)) {
			target.setPadding(padding, paddingTop, padding, paddingBottom);
		} else {
			paddingTop += 5;
			paddingBottom += 5;
			target.setPadding(padding, paddingTop, padding, paddingBottom);
		}
	}

	public void setContentFitToView(boolean fitToView) {
		fitContentToView = fitToView;
	}

	/**
	 * 计算合适的列宽，使得窗口宽度和页面编辑宽度一致
	 */
	private void fitColumnWidths() {
		// Runs at most once per view in practice, because any computed scale other than 1.0 makes
		// later calls return early.
		if (!fitContentToView) {
			return;
		}
		if (scale != 1.0f) {
			return;
		}

		ArrayList grid = model.getRows();
		// Column widths are summed from the first row only, so that row is expected to hold one
		// cell per grid column.
		ArrayList columns = (ArrayList) grid.get(0);
		// 计算列总宽度
		float targetWidth = 0;
		// Example: first-row widths 100, 150 and 250 sum to 500; with measuredWidth 1000 the scale
		// becomes 1000 / 500 = 2.0.
		for (int i = 0; i < columns.size(); i++) {
			CellFormat format = ((Cell) columns.get(i)).format;
			targetWidth += format.getWidth();
		}

		// 计算合适的缩放比例
		scale = (float) measuredWidth / targetWidth;
	}

	// 清空表单
	private void clearCells() {
		gridViews.clear();
		// Children are removed from the last index down so the remaining indices stay valid during
		// the loop.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			removeViewAt(i);
		}
	}

	/**
	 * Returning true in read-only mode makes this layout take every touch event, so no child cell
	 * receives clicks.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return readOnly;
	}

	private Drawable createCellBackground(int width, int height, int strokeColor, int fillColor, int strokWidth) {

		StyledRectDrawable[] drawables = new StyledRectDrawable[2];

		RectShape rect = new RectShape();
		// Layer 1 draws the outline on top of layer 0's fill, since LayerDrawable draws layers in
		// array order; both share one RectShape and the same bounds.
		drawables[1] = new StyledRectDrawable(rect, strokWidth);
		Rect rectBound = drawables[1].getBounds();
		drawables[1].setBounds(rectBound);
		drawables[1].setPaintStyle(Paint.Style.STROKE, strokeColor);

		drawables[0] = new StyledRectDrawable(rect, strokWidth);
		drawables[0].setBounds(rectBound);
		drawables[0].setPaintStyle(Paint.Style.FILL, fillColor);

		LayerDrawable layerDrawable = new LayerDrawable(drawables);

		return layerDrawable;
	}

	private void initBackgrounds() {
		// Two reusable backgrounds are built once and stored by key in the drawables map.
		Drawable mustInput = createCellBackground(500, 500, 0xffff0000, 0xffffffff, 1);
		Drawable mustNotInput = createCellBackground(500, 500, 0xff888888, 0xffCCCCCC, 1);
		drawables.put("MustInput", mustInput);
		drawables.put("MustNotInput", mustNotInput);
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setFormViewListener(FormViewListener formListener) {
		this.formListener = formListener;
	}

	/**
	 * 清空表单内容
	 */
	public void rebuild() {
		// Does nothing until the first pre-draw pass has set initialized.
		if (isReady()) {
			clearCells();
			resetContext();
		}
	}

	private void resetContext() {
		getContext();
	}

	/** 初始化机器密度 */
	private void initDensity(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		density = dm.density;
		// Converts 3dp to pixels, e.g. 6 px at density 2, truncating any fraction.
		normalMargin = (int) (3 * density);
		excelMargin = (int) (3 * density);
		final ViewTreeObserver observer = getViewTreeObserver();
		observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The width is re-read on every pre-draw while it is still 0, because the first
				// pass may run before layout.
				if (!initialized || measuredWidth == 0) {
					initialized = true;
					measureWidth();
				}
				if (measuredWidth > 0) {
					refreshAllCells();
					// The listener removes itself after one successful refresh, so later width
					// changes do not trigger another pass.
					getViewTreeObserver().removeOnPreDrawListener(this);
				}
				// Returning true lets the current frame draw.
				return true;
			}
		});
	}

	/** 测量控件长度 */
	public void measureWidth() {
		// getMeasuredWidth is 0 until the view has gone through a measure pass.
		measuredWidth = getMeasuredWidth();
	}

	private void refreshAllCells() {
		// Pending input cells have their value loaded before their background, because the
		// required-state check in updateCellBackground looks at the text.
		for (int i = 0; i < pendingCells.size(); i++) {
			Cell cell = (Cell) pendingCells.get(i);
			View view = cell.view;
			if (view == null)
				continue;
			if (pendingCells.get(i) instanceof CellModel)
				refreshTextCell(view);
			else if (pendingCells.get(i) instanceof CellInfo) {
				refreshInputCell(view);
				refreshCellFromView(view);
			}
		}
		pendingCells.clear();
		for (int i = 0; i < deferredCells.size(); i++) {
			Cell cell = (Cell) deferredCells.get(i);
			View view = cell.view;
			if (view == null)
				continue;
			if (deferredCells.get(i) instanceof CellModel)
				refreshTextCell(view);
			else if (deferredCells.get(i) instanceof CellInfo)
				refreshCellFromView(view);
		}
		deferredCells.clear();

		// On the first pass every tracked input view gets its value and background; the flags set
		// afterwards limit later passes to the pending and deferred lists.
		for (int i = 0; i < gridViews.size(); i++) {
			View view = (View) gridViews.get(i);
			if (!valuesApplied) {
				refreshInputCell(view);
			}
			if (!bindingsApplied) {
				refreshCellFromView(view);
			}
		}
		valuesApplied = true;
		bindingsApplied = true;
	}

	private void refreshTextCell(View view) {
		// The view's tag must already hold a CellModel; createTextView itself does not set one.
		CellModel cell = (CellModel) view.getTag();
		((TextView) view).setText(cell.getText());
	}

	private void refreshInputCell(View view) {
		CellInfo cell = (CellInfo) view.getTag();
		// The value comes from the action list for the cell's action key, at the cell's action
		// index, using its field key; an index outside the list makes ArrayList.get throw.
		ArrayList gridActions = model.getActionManager().getActions(cell.getActionKey());
		ActionQuery action = (ActionQuery) gridActions.get(cell.getActionIndex());
		String value = action.getDisplayValue(cell.getFieldKey());
		action.getUnit(cell.getFieldKey());
		ActionRegistry.getInstance().isUnitEnabled(cell.getActionKey());
		TextView cellView = (TextView) view;
		cellView.setText(value);
	}

	/**
	 * True once the pre-draw listener has run at least once.
	 */
	private boolean isReady() {
		return initialized ? true : false;
	}

	public FormStyle getUniFormStyle() {
		return style;
	}

	public void setUniFormStyle(FormStyle style) {
		this.style = style;
	}
}
