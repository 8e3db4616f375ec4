/*
 * A date cell that shows either one date or a start~end range. A tap, or a confirmed force edit,
 * opens a DatePanel. The chosen dates are kept as Date objects, shown through displayFormat, and
 * reported to the CellListener as strings in valueFormat: the start under the cell's data key and
 * the end under its second data key. Both formats default to fixed patterns and are replaced by
 * the cell's show and save formats in setCell. Incoming string values are parsed with the same
 * valueFormat, so values from the form must match the save format.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lorvetec.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.callback2.DebouncedViewClickListener;

import adjunct3.Cell;

import app.dialog.panel.DatePanel;

public class MzDateView extends MzCellView {

	private Date startDate;
	private Date endDate;

	private int dateType = 8;
	private String startText;
	private String endText;

	private SimpleDateFormat displayFormat;
	private SimpleDateFormat valueFormat;

	/**
	 * Date cells are locked behind the force-edit dialog; any other cell opens the picker straight
	 * away.
	 */
	private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {

		@Override
		public void onClick_try(final View view) {
			if (cell.isDate()) {
				showForceEditDialog(getContext());
				return;
			}
			showDatePicker(view.getContext());
		}
	};

	private DatePanel.DateSelectListener pickerListener = new DatePanel.DateSelectListener() {
		@Override
		public boolean beforeValueChange(String cellDataKey, Date startDate,
										 Date endDate) {
			// Without a listener this returns false. Otherwise it returns true when the start
			// value validates under the given key, or, if an end date exists, when the end value
			// validates under the second data key.
			if (cellViewListener != null) {
				String startValue = "";
				if (startDate != null) {
					startValue = valueFormat.format(startDate);
				}
				String endValue = "";
				if (endDate != null) {
					endValue = valueFormat.format(endDate);
				}
				boolean startValid = cellViewListener.validateValue(cellDataKey,
						startValue);
				if (startValid) {
					return true;
				}

				if (endDate != null) {
					boolean endValid = cellViewListener.validateValue(
							cell.getDataKey2(), endValue);
					if (endValid) {
						return true;
					}
				}
			}
			return false;
		}

		@Override
		public boolean onSelectedDate(final String dateKey,
				final Date selectStartDate, final Date selectEndDate) {
			// The previous end is kept so a range that is cleared still reports an empty end
			// value.
			final Date oldEndDate = endDate;
			startDate = selectStartDate;
			endDate = selectEndDate;
			refreshText();

			if (cellViewListener != null) {
				String startValue = "";
				if (startDate != null) {
					startValue = valueFormat.format(startDate);
				}
				String endValue = "";
				if (endDate != null) {
					endValue = valueFormat.format(endDate);
				}
				cellViewListener.onValueChanged(dateKey, startValue);
				// The end key is reported only when the new or the old range had an end, so
				// single-date cells never send a second value.
				if (endDate != null || oldEndDate != null) {
					cellViewListener.onValueChanged(cell.getDataKey2(), endValue);
				}
			}
			return false;
		}
	};

	@Override
	public void setValue(String date_s) {
		setRange(date_s, null);
	}

	public void setValue(Date date) {
		setDates(date, null);
	}

	public MzDateView(Context context, int style) {
		super(context, style);
		initFormats();
	}

	private void initFormats() {
		setValueIcon(R.drawable.ic_calendar_blue);

		View view = findViewById(R.id.ll_content_cell_view_layout);

		view.setOnClickListener(clickListener);

		// Truncating at the start keeps the tail of a long range visible when it does not fit.
		valueView.setEllipsize(TextUtils.TruncateAt.START);
		displayFormat = new SimpleDateFormat("yyyy年M月d日");
		valueFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	private void refreshText() {
		// With no start date the text is always emptied, and any end date is ignored. Note that
		// startText is also reset here.
		if (startDate == null) {
			startText = "";
			if (TextUtils.isEmpty(startText) == false) {
				this.setText(startText);
			} else {
				this.setText("");
			}
		} else {
			// Example: with both dates set, the text is the formatted start, a tilde, then the
			// formatted end.
			String text = displayFormat.format(startDate);
			if (endDate != null) {
				String endText = displayFormat.format(endDate);
				text += "~" + endText;
			}
			this.setText(text);
		}
	}

	private void showDatePicker(Context context) {
		// A listener that returns true from onCellClicked takes over the click, and no panel
		// opens.
		if (cellViewListener != null && cellViewListener.onCellClicked(this)) {
			return;
		}

		int selectMode = 0;
		// Type 11 opens the panel in mode 1; every other type uses mode 0.
		if (getType() == 11) {
			selectMode = 1;
		}

		DatePanel panel = new DatePanel(context, getDataKey(), selectMode, getTitle());
		panel.setListener(pickerListener);
		panel.show();

		panel.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(final DialogInterface dialog) {
				// isEditable fires on every dismiss, whether or not a date was picked.
				if (cellViewListener != null) {
					cellViewListener.isEditable();
				}
			}
		});
	}

	public void setRange(String startString, String endString) {
		startText = startString;
		endText = endString;
		Date start = null;
		Date end = null;
		// If the start fails to parse, the exception skips the end as well and both stay null. If
		// only the end fails, the start is kept.
		try {
			if (TextUtils.isEmpty(startString) == false) {
				start = valueFormat.parse(startString);
			}
			if (TextUtils.isEmpty(endString) == false) {
				end = valueFormat.parse(endString);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		setDates(start, end);
	}

	public void setDates(Date start, Date end) {
		this.startDate = start;
		this.endDate = end;
		refreshText();
	}

	@Override
	public void clearValue() {
		// Clearing goes through the selection callback, so the listener receives "" for the start
		// and, if a range end existed, for the end. The base onReset hook is not called.
		pickerListener.onSelectedDate(getDataKey(), null, null);
	}

	@Override
	protected void onCellClicked() {
		showDatePicker(getContext());
	}

	@Override
	protected int getHintResId(Cell curCell) {
		return R.string.cell_hint_date;
	}

	@Override
	public void setCell(Cell cell) {
		// The formats are replaced after the base has refreshed the title and hint. Text already
		// shown is not reformatted until the next refreshText.
		super.setCell(cell);
		String format = cell.getShowFormat();
		if (!TextUtils.isEmpty(format)) {
			displayFormat = new SimpleDateFormat(format);
		} else {
			displayFormat = new SimpleDateFormat("yyyy年M月d日");
		}

		//根据保存格式重置valueFormat
		String saveFormat = cell.getSaveFormat();
		if (!TextUtils.isEmpty(saveFormat)) {
			valueFormat = new SimpleDateFormat(saveFormat);
		} else {
			valueFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	}

	public void setDateFormat(String format) {
		displayFormat = new SimpleDateFormat(format);
		refreshText();
	}

	public void setDateType(int dateType) {
		this.dateType = dateType;
	}
}
